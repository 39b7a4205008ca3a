// Stand-in for GMA's flag registry (renamed): flags with their values, read through zzbe.zzc().
package com.google.android.gms.internal.ads

object Y7_2 {
    class Flag(@JvmField var value: Any?)

    @JvmField
    val k2 = Flag(false)

    @JvmField
    val m2 = Flag(false)

    @JvmField
    val m5 = Flag(false)

    @JvmField
    val l2 = Flag(false)
}
