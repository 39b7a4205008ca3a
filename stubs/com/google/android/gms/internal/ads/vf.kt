// Stand-in for GMA's settable future (renamed): a CompletableFuture set by zzc/zzd.
package com.google.android.gms.internal.ads

import java.util.concurrent.CompletableFuture

open class vf : CompletableFuture<Any?>() {
    fun zzc(value: Any?): Boolean = complete(value)
    fun zzd(error: Throwable): Boolean = completeExceptionally(error)
}
