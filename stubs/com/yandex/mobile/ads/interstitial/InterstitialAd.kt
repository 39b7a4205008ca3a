// Stand-ins for Yandex Mobile Ads' InterstitialAd, its event listener and its loader: the loader hands over an ad; show() tells the listener (shown, then dismissed).
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdDismissed()
}

class InterstitialAd {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onAdDismissed()
    }
}

fun interface InterstitialAdLoadListener {
    fun onAdLoaded(ad: InterstitialAd)
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    /**
     * Hands over an ad at once and never fails, unlike the real loader, which loads over the
     * network.
     */
    fun loadAd(configuration: AdRequestConfiguration) {
        listener?.onAdLoaded(InterstitialAd())
    }
}
