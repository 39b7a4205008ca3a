// Stand-in for GMA's mediation adapter listener (renamed).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.internal.client.zze

interface Yb {
    fun D(code: Int, message: String?)
    fun b(code: Int)
    fun I(error: zze)
    fun zzo()
}
