// Stand-in for an R8-outlined null check in the Google Mobile Ads package.
package com.google.android.gms.internal.ads

object S_2 {
    @JvmStatic
    fun r(value: Any?) {
        java.util.Objects.requireNonNull(value)
    }
}
