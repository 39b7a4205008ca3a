// Stand-in for Yandex Mobile Ads' AdRequestConfiguration: names the ad unit to load.
package com.yandex.mobile.ads.common

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}
