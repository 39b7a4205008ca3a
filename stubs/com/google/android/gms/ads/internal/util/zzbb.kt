// Stand-in for GMA's exception parcel factory (zzbb.zzb): wraps a Throwable for the client.
package com.google.android.gms.ads.internal.util

class zzbb(@JvmField val error: Throwable) {
    companion object {
        @JvmStatic
        fun zzb(error: Throwable): zzbb = zzbb(error)
    }
}
