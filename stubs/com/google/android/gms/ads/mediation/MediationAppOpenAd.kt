// Stand-in for GMA's MediationAppOpenAd: type only.
package com.google.android.gms.ads.mediation

interface MediationAppOpenAd
