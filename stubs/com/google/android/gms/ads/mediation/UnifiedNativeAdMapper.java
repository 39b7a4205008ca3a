// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper: type only.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
