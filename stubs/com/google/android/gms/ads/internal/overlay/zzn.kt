// Stand-in for Google Mobile Ads' hidden ad overlay launcher: shows nothing here.
package com.google.android.gms.ads.internal.overlay

import android.content.Context
import com.google.android.gms.internal.ads.lo

object zzn {
    @JvmStatic
    fun zza(context: Context, info: AdOverlayInfoParcel, flag: Boolean, listener: lo?) {
    }
}
