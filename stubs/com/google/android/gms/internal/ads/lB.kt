// Stand-in for a GMA merged Runnable lambda (renamed): kind 0 hands a done future's outcome to its kB callback; kind 21 hands the event to the owner's listener.
package com.google.android.gms.internal.ads

import app.dispatch.TaskDispatcher

class lB(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?) : Runnable {
    override fun run() {
        if (b == 0) {
            val callback = c as kB
            // A cancelled future's CancellationException propagates here, while Guava's callback
            // listener hands it to onFailure.
            try {
                callback.zzb((a as java.util.concurrent.Future<*>).get())
            } catch (e: java.util.concurrent.ExecutionException) {
                callback.zza(e.cause ?: e)
            }
        }
        if (b == 21) ((a as TaskDispatcher).secondary as (Any?) -> Any?).invoke(c)
    }
}
