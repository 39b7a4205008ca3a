/*
 * Loads, shows and tracks the game screen's full-screen ads. AdLoadAction loads an interstitial
 * from one of two networks, wraps it in an AdAdapter stored on GameFragment, and on dismissal
 * clears it, loads the next and restarts play. AdShowAction keeps
 * GameFragment.rewardedInterstitialAd filled the same way without restarting. Both record the time
 * of each show in shared preferences before logging it, and between a dismissal and the next
 * loaded ad the fragment's field is null.
 */
package app.game

import adcallbacks.AdCallbackChoice
import app.ads.adapter.AdAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.torvivia.kukukube.presentation.game.GameFragment
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.util.Calendar
import tracking.AnalyticsTracker

/** Ad units: Google's published test units and Yandex's demo unit. */
const val BANNER_AD_UNIT = "ca-app-pub-3940256099942544/9214589741"
private const val INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712"
private const val REWARDED_INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/5354046379"
private const val YANDEX_INTERSTITIAL_AD_UNIT = "demo-interstitial-yandex"

/** Kept for the interval rule of GameFragmentSwitchAction kind 5. */
private fun markFullscreenAdShown(fragment: GameFragment) {
    // Stores the current epoch time in milliseconds; apply updates the in-memory preferences at
    // once and writes to disk in the background.
    fragment.getViewModel().settings.localDataSource.store.getSharedPreferences().edit()
        .putLong("most_recent_time_showed_fullscreen_ad", Calendar.getInstance().timeInMillis).apply()
}

/** The banner's listener: logs the load, then runs [onLoaded] (which drops a banner whose activity is gone). */
class BannerAdAction(private val analytics: AnalyticsTracker, private val onLoaded: () -> Any) : AdListener() {
    override fun onAdLoaded() {
        // Logged before onLoaded, so the event counts every load, including banners that onLoaded
        // drops.
        analytics.tracker.logEvent("banner_ad_loaded", emptyMap())
        onLoaded()
    }
}

/**
 * Loads the interstitial shown between games into [GameFragment.adAdapter]: from Yandex in the
 * countries of kind 3, otherwise from Google. Once it is dismissed the next one loads and the game
 * starts again.
 */
class AdLoadAction(private val fragment: GameFragment, private val isPro: Boolean) : FullScreenContentCallback() {
    /**
     * Forwards Yandex's show and dismiss events to this class's Google callbacks, so both networks
     * share one path for marking, logging, reloading and replaying.
     */
    private val yandexListener = object : InterstitialAdEventListener {
        override fun onAdShown() = onAdShowedFullScreenContent()
        override fun onAdDismissed() = onAdDismissedFullScreenContent()
    }

    fun load() {
        val context = fragment.requireContext()
        if (GameFragmentSwitchAction(fragment, 3).invoke() as Boolean) {
            val loader = InterstitialAdLoader(context)
            loader.setAdLoadListener { hold(it, null) }
            loader.loadAd(AdRequestConfiguration.Builder(YANDEX_INTERSTITIAL_AD_UNIT).build())
        } else {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // Only success is handled: a failed Google load never reaches hold, so
                    // adAdapter keeps whatever it held.
                    override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) = hold(null, ad)
                })
        }
    }

    private fun hold(yandex: InterstitialAd?, google: com.google.android.gms.ads.interstitial.InterstitialAd?) {
        // The adapter gets its callbacks before it is stored, so the fragment never holds an
        // adapter without them.
        val adapter = AdAdapter(yandex, 0, google)
        // The flag is true only for a Yandex ad, since each caller of hold passes exactly one
        // non-null ad.
        adapter.applyAdCallbacks(AdCallbackChoice(yandex != null, yandexListener, this))
        fragment.adAdapter = adapter
    }

    override fun onAdShowedFullScreenContent() {
        markFullscreenAdShown(fragment)
        fragment.getAnalytics().tracker.logEvent("show_interstitial_ad", mapOf("is_pro" to isPro))
    }

    override fun onAdDismissedFullScreenContent() {
        // Cleared before anything else so the dismissed ad cannot be shown again; replayGame then
        // starts at once, without waiting for the new ad to load.
        fragment.adAdapter = null
        load()
        fragment.replayGame()
    }
}

/** Loads the rewarded interstitial into [GameFragment.rewardedInterstitialAd]; after it is shown the next one loads. */
class AdShowAction(private val fragment: GameFragment, private val isPro: Boolean) : FullScreenContentCallback() {
    fun load() {
        RewardedInterstitialAd.load(fragment.requireContext(), REWARDED_INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // The callback is set before the ad is published on the fragment, so a show
                    // from there already reports back here.
                    ad.fullScreenContentCallback = this@AdShowAction
                    fragment.rewardedInterstitialAd = ad
                }
            })
    }

    override fun onAdShowedFullScreenContent() {
        markFullscreenAdShown(fragment)
        fragment.getAnalytics().tracker.logEvent("show_rewarded_ad", mapOf("is_pro" to isPro))
    }

    override fun onAdDismissedFullScreenContent() {
        // Unlike the interstitial's dismissal, this one does not restart the game.
        fragment.rewardedInterstitialAd = null
        load()
    }
}

/** Told when the player has earned the reward of the rewarded interstitial. */
class AdAdapterAction(private val analytics: AnalyticsTracker) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        analytics.tracker.logEvent("rewarded_ad_earned", emptyMap())
    }
}
