// Stand-ins for Yandex Mobile Ads' InterstitialAd and its event listener: show() tells the listener (shown, then dismissed).
package com.yandex.mobile.ads.interstitial

import android.app.Activity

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
