// Stand-in for Google Mobile Ads' hidden service holder (renamed statics): zzp() is the exception reporter, which logs.
package com.google.android.gms.ads.internal

object zzv {
    @JvmStatic
    fun zzj() {
    }

    @JvmStatic
    fun zzp() = Reporter

    object Reporter {
        fun g(message: String, t: Throwable) {
            android.util.Log.w("Ads", message, t)
        }
    }
}
