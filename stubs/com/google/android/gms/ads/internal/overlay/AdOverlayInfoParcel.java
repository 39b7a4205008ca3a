// Stand-in for Google Mobile Ads' hidden AdOverlayInfoParcel: type only.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
