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
        val c = fragment
        return when (caseIndex) {
            0 -> BannerAdAction(c.getAnalytics(), GameFragmentSwitchAction(c, 4))
            1 -> {
                val displayMetrics = DisplayMetrics()
                val display = c.requireActivity().windowManager.defaultDisplay
                display.getMetrics(displayMetrics)
                val widthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c.requireContext(), widthDp)
            }
            2 -> CarouselAdBinding(
                c.getAnalytics(), 
                WeakReference(c.binding!!), 
                WeakReference(c.adView)
            )
            3 -> {
                val countryCode = runCatching { 
                    GlobalHub.obtainConfigValue(c.requireContext())?.lowercase(Locale.ROOT)
                }.getOrNull()
                val supported = countryCode?.let { code ->
                    "ru,cu,ir,sy,kp".split(",").contains(code)
                } ?: false
                runCatching { 
                    c.getViewModel().trackCountrySupport(countryCode, supported) 
                }
                supported
            }
            4 -> {
                val activity = c.getActivity()
                if (activity?.isDestroyed == true) {
                    c.bannerAdView?.destroy()
                }
                Unit
            }
            5 -> {
                if (c.isAdded()) {
                    val adapter = c.adAdapter
                    if (adapter != null) {
                        val settings = c.getViewModel().settings
                        val lastShowTime = settings.localDataSource.store.getSharedPreferences().getLong("most_recent_time_showed_fullscreen_ad", -1L)
                        // Show a fullscreen ad only once the minimum interval since the last one has passed
                        if (lastShowTime != -1L && Calendar.getInstance().timeInMillis - lastShowTime > settings.fullscreenAdInterval.value) {
                            val activity = c.requireActivity()
                            val nativeInterstitial = adapter.owner as InterstitialAd?
                            if (nativeInterstitial != null) {
                                nativeInterstitial.show(activity)
                            } else {
                                (adapter.delegate as com.google.android.gms.ads.interstitial.InterstitialAd?)?.show(activity)
                            }
                        } else {
                            c.replayGame()
                        }
                    } else {
                        c.replayGame()
                    }
                } else {
                    CrashLogger.log(IllegalStateException("GameFragment is not attached to any Activity."))
                }
                Unit
            }
            6 -> {
                try {
                    GlobalHub.get(c).navigateUp()
                } catch (e: IllegalStateException) {
                    CrashLogger.log(e)
                }
                Unit
            }
            7 -> {
                c.getViewModel().dismissDialog()
                Unit
            }
            8 -> {
                c.getViewModel().endGame()
                Unit
            }
            9 -> {
                c.getViewModel().analytics.logEvent("view_rewarded_ads", emptyMap())
                c.getViewModel().isGameSaved = true
                c.getViewModel().dismissDialog()
                Unit
            }
            10 -> {
                c.getViewModel().isGameSaved = false
                c.getViewModel().dismissDialog()
                Unit
            }
            11 -> {
                when (c.getViewModel().isGameSaved) {
                    true -> {
                        c.getViewModel().startGame()
                        c.getViewModel().isGameSaved = false
                        c.rewardedInterstitialAd?.show(c.requireActivity(), c.googleAdListener.value)
                    }
                    false -> c.getViewModel().endGame()
                    null -> {}
                }
                Unit
            }
            12 -> GameComposeBlock(0, c)
            13 -> c.navigationListenerLazy.value
            14 -> GameDialogAction(c)
            15 -> GameBackAction(c)
            16 -> AdLoadAction(c, c.isProModeEnabled())
            17 -> AdShowAction(c, c.isProModeEnabled())
            else -> AdAdapterAction(c.getAnalytics())
        }
    }
}
