// Stand-in for GMA's client flag access (zzbe.zzc()): reads a flag's current value.
package com.google.android.gms.ads.internal.client

import com.google.android.gms.internal.ads.Y7_2

object zzbe {
    object Reader {
        fun a(flag: Any?): Any? = (flag as Y7_2.Flag).value
    }

    @JvmStatic
    fun zzc(): Reader = Reader
}
