/*
 * Gathers many zero-argument actions for one GameFragment into a single function type, with
 * caseIndex picking the branch that invoke runs. Some branches build objects the fragment needs,
 * such as ad actions, an adaptive banner size, a carousel binding or a compose block. Other
 * branches act on the view model, ads or navigation and return Unit. Callers must cast the Any
 * result to whatever their index yields. Any index above 17 falls to the AdAdapterAction branch.
 */
package app.game

import ads.CarouselAdBinding
import android.util.DisplayMetrics
import com.google.android.gms.ads.AdSize
import com.torvivia.kukukube.presentation.game.GameFragment
import com.yandex.mobile.ads.interstitial.InterstitialAd
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

class GameFragmentSwitchAction(
    private val fragment: GameFragment,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            // Case 0 pairs the banner action with a sibling instance for case 4, which destroys
            // the banner view once the activity is destroyed.
            0 -> BannerAdAction(fragment.getAnalytics(), GameFragmentSwitchAction(fragment, 4))
            1 -> {
                val displayMetrics = DisplayMetrics()
                val display = fragment.requireActivity().windowManager.defaultDisplay
                display.getMetrics(displayMetrics)
                // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75
                // gives 392.7, so 392.
                val widthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.requireContext(), widthDp)
            }
            // The binding must be set when case 2 runs, or the non-null assertion throws; both
            // views are held only through weak references.
            2 -> CarouselAdBinding(
                fragment.getAnalytics(), 
                WeakReference(fragment.binding!!), 
                WeakReference(fragment.adView)
            )
            3 -> {
                // Any exception while reading the config value becomes null, and null counts as
                // unsupported.
                val countryCode = runCatching { 
                    GlobalHub.obtainConfigValue(fragment.requireContext())?.lowercase(Locale.ROOT)
                }.getOrNull()
                // The code is matched exactly after lowercasing, so "RU" becomes "ru" and matches.
                val supported = countryCode?.let { code ->
                    "ru,cu,ir,sy,kp".split(",").contains(code)
                } ?: false
                // A failure while tracking is swallowed and does not change the returned flag.
                runCatching { 
                    fragment.getViewModel().trackCountrySupport(countryCode, supported) 
                }
                supported
            }
            4 -> {
                val activity = fragment.getActivity()
                // Only a destroyed activity triggers destroying the banner; a null activity leaves
                // it alone.
                if (activity?.isDestroyed == true) {
                    fragment.bannerAdView?.destroy()
                }
                Unit
            }
            5 -> {
                // When the fragment is detached, the failure is only logged; neither an ad nor a
                // replay happens.
                if (fragment.isAdded()) {
                    val adapter = fragment.adAdapter
                    if (adapter != null) {
                        val settings = fragment.getViewModel().settings
                        // -1 means no time is stored, and in that case the game replays instead of
                        // showing an ad.
                        val lastShowTime = settings.localDataSource.store.getSharedPreferences().getLong("most_recent_time_showed_fullscreen_ad", -1L)
                        // Show a fullscreen ad only once the minimum interval since the last one has passed
                        if (lastShowTime != -1L && Calendar.getInstance().timeInMillis - lastShowTime > settings.fullscreenAdInterval.value) {
                            val activity = fragment.requireActivity()
                            // The adapter's owner is tried first as a Yandex interstitial, then
                            // its delegate as a Google one; if both are null, nothing shows and no
                            // replay runs.
                            val nativeInterstitial = adapter.owner as InterstitialAd?
                            if (nativeInterstitial != null) {
                                nativeInterstitial.show(activity)
                            } else {
                                (adapter.delegate as com.google.android.gms.ads.interstitial.InterstitialAd?)?.show(activity)
                            }
                        } else {
                            // The interval has not yet passed, so the game replays at once.
                            fragment.replayGame()
                        }
                    } else {
                        fragment.replayGame()
                    }
                } else {
                    CrashLogger.log(IllegalStateException("GameFragment is not attached to any Activity."))
                }
                Unit
            }
            6 -> {
                try {
                    // A navigation failure is logged rather than rethrown.
                    GlobalHub.get(fragment).navigateUp()
                } catch (e: IllegalStateException) {
                    CrashLogger.log(e)
                }
                Unit
            }
            7 -> {
                fragment.getViewModel().dismissDialog()
                Unit
            }
            8 -> {
                fragment.getViewModel().endGame()
                Unit
            }
            9 -> {
                fragment.getViewModel().analytics.logEvent("view_rewarded_ads", emptyMap())
                // Marks the game as saved before the dialog closes; case 11 later reads this flag.
                fragment.getViewModel().isGameSaved = true
                fragment.getViewModel().dismissDialog()
                Unit
            }
            10 -> {
                fragment.getViewModel().isGameSaved = false
                fragment.getViewModel().dismissDialog()
                Unit
            }
            11 -> {
                // The flag is nullable. True restarts the game, clears the flag and shows the
                // rewarded ad if one is loaded; false ends the game; null does nothing.
                when (fragment.getViewModel().isGameSaved) {
                    true -> {
                        fragment.getViewModel().startGame()
                        fragment.getViewModel().isGameSaved = false
                        fragment.rewardedInterstitialAd?.show(fragment.requireActivity(), fragment.googleAdListener.value)
                    }
                    false -> fragment.getViewModel().endGame()
                    null -> {}
                }
                Unit
            }
            12 -> GameComposeBlock(0, fragment)
            13 -> fragment.navigationListenerLazy.value
            14 -> GameDialogAction(fragment)
            15 -> GameBackAction(fragment)
            // The pro-mode flag is read each time this branch runs, not when the instance is
            // built.
            16 -> AdLoadAction(fragment, fragment.isProModeEnabled())
            17 -> AdShowAction(fragment, fragment.isProModeEnabled())
            else -> AdAdapterAction(fragment.getAnalytics())
        }
    }
}
