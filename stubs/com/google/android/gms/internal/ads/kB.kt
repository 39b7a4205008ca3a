// Stand-in for GMA's FutureCallback (renamed): onSuccess/onFailure.
package com.google.android.gms.internal.ads

interface kB {
    fun zzb(value: Any?)
    fun zza(error: Throwable)
}
