// Stand-in for GMA's mediation adapter wrapper (renamed): holds the adapter and the loaded ad.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

class kc(@JvmField val b: Any) {
    @JvmField
    var f: android.view.View? = null
    @JvmField
    var l: MediationAppOpenAd? = null
    @JvmField
    var h: UnifiedNativeAdMapper? = null
}
