/*
 * Holds a zero-argument action for either GameFragment or HomeFragment, chosen by caseIndex, with
 * payload cast differently in each case. Case 0 logs a share event, navigates up and builds a
 * store link from the package name. It then stores a ShareChannelCallback in
 * ShareLinkCallbackHolder and opens a share chooser that reports the picked target to
 * ShareLinkResultReceiver through a PendingIntent. The other case opens the store page for the
 * given package from HomeFragment.
 */
package app.game

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import app.home.prompt.ClickHandler
import com.torvivia.core.util.ShareLinkResultReceiver
import com.torvivia.kukukube.R
import com.torvivia.kukukube.presentation.game.GameFragment
import com.torvivia.kukukube.presentation.home.HomeFragment

class ShareDialogAction(
    private val owner: Fragment,
    private val payload: Any?,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val gameFragment = owner as GameFragment
                val state = payload as GameUiState
                // The score comes from the view model's current state, while the payload state
                // only supplies isProMode.
                val score = gameFragment.getViewModel().uiState.value.score
                gameFragment.getAnalytics().tracker.logEvent(
                    "show_dialog_share",
                    mapOf("is_pro" to state.isProMode, "score" to score)
                )
                try {
                    // If navigation fails, the failure is logged and sharing still goes ahead.
                    GlobalHub.get(gameFragment).navigateUp()
                } catch (e: IllegalStateException) {
                    CrashLogger.log(e)
                }
                val packageName = gameFragment.getActivity()?.packageName?.let { pkg ->
                    if (pkg.contains(".debug")) {
                        pkg.substring(0, pkg.indexOf(".debug"))
                    } else {
                        pkg
                    }
                }
                // With no activity there is no package name, so nothing is shared.
                if (packageName != null) {
                    val context = gameFragment.requireContext()
                    val link = "${"https://play.google.com/store/apps/details?id="}$packageName"
                    val callback = ShareChannelCallback(gameFragment, 0)
                    // The callback is set before the chooser starts, so it is in place for any
                    // result.
                    ShareLinkCallbackHolder.callback = callback
                    // From Android 12, a PendingIntent needs an explicit mutability flag; mutable
                    // lets the system add the chosen component to the broadcast.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated shares reuse and
                    // update the same PendingIntent.
                    val pi = PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, ShareLinkResultReceiver::class.java),
                        flags
                    )
                    val intent = Intent("android.intent.action.SEND").apply {
                        setType("text/plain")
                        putExtra("android.intent.extra.TEXT", link)
                    }
                    val title = context.getString(R.string.game_share_title)
                    val intentSender = pi.intentSender
                    // The three-argument chooser sends the chosen component to the IntentSender;
                    // the non-null assertion throws if none is returned.
                    val chooser: Intent = Intent.createChooser(intent, title, intentSender)!!
                    // If no activity can handle the chooser, nothing is launched.
                    if (chooser.resolveActivity(context.packageManager) != null) {
                        context.startActivity(chooser)
                    }
                }
                Unit
            }
            else -> {
                val homeFragment = owner as HomeFragment
                // For the home case, the payload must be the package name as a String.
                val packageName = payload as String
                homeFragment.openUrl("https://play.google.com/store/apps/details?id=", packageName, ClickHandler(homeFragment, 3))
                Unit
            }
        }
    }
}
