package com.torvivia.core.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.game.ShareLinkCallbackHolder

/** Told by the share chooser which app the player chose; hands that app's package name on. */
class ShareLinkResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The typed getParcelableExtra overload exists only from API 33, so this older form covers
        // every version.
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        // With no callback registered, nothing happens. With no chosen component, the callback
        // receives null instead of a package name.
        ShareLinkCallbackHolder.callback?.invoke(chosen?.packageName)
    }
}
