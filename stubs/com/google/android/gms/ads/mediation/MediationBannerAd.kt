// Stand-ins for Google Mobile Ads' mediation banner and interscroller ads: the banner gives its view.
package com.google.android.gms.ads.mediation

import android.view.View

interface MediationBannerAd {
    val view: View
}

interface MediationInterscrollerAd
