// Stand-ins for Google Mobile Ads' public classes (not served): a request, a size, a banner view that loads by telling its listener, and the SDK start.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.rewarded.RewardItem

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            return AdSize(width, (metrics.heightPixels / metrics.density * 0.15f).toInt().coerceIn(50, 90))
        }
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        // Succeeds at once; the real AdView fetches asynchronously and can fail.
        adListener?.onAdLoaded()
    }

    fun destroy() {
        adListener = null
        removeAllViews()
    }
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls back at once; the real SDK initialises asynchronously.
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}
