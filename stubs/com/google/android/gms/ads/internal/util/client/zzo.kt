// Stand-in for Google Mobile Ads' hidden client logger: writes to the Android log.
package com.google.android.gms.ads.internal.util.client

import android.util.Log

object zzo {
    @JvmStatic fun zze(message: String?) { Log.e("Ads", message ?: "") }
    @JvmStatic fun zzh(message: String?, t: Throwable?) { Log.e("Ads", message, t) }
    @JvmStatic fun zzj(message: String?) { Log.w("Ads", message ?: "") }
}
