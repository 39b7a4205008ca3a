// Stand-in for a measurement/ads client (renamed) that guards its state with a lock object.
package com.google.android.gms.internal.measurement

class V1_2 {
    @JvmField
    val e: Any = Any()
}
