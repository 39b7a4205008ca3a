// Stand-in for GMA's util logger (zze): writes to the Android log.
package com.google.android.gms.ads.internal.util

import android.util.Log

object zze {
    @JvmStatic
    fun zzb(message: String, error: Throwable) { Log.w("Ads", message, error) }
}
