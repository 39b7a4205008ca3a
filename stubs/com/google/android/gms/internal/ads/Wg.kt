// Stand-in for a Google Mobile Ads internal (R8-merged runnable lambdas): runs its kind's call.
package com.google.android.gms.internal.ads

import android.app.Application

class Wg(private val a: Any?, private val kind: Int, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            24 -> (a as Application).unregisterActivityLifecycleCallbacks(b as Application.ActivityLifecycleCallbacks)
        }
    }
}
