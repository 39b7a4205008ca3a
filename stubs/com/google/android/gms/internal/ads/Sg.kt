// Stand-in for a Google Mobile Ads internal (R8-merged runnable lambdas): runs its kind's call.
package com.google.android.gms.internal.ads

class Sg(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (b) {
            21 -> (c as fL).a(a as Uk?)
            22 -> (a as recreate.RecreateCallbacks).currentlyRecreatingToken = c
        }
    }
}
