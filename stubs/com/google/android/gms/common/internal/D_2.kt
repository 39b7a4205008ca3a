// Stand-in for play-services' Preconditions (renamed): h is the real checkNotNull.
package com.google.android.gms.common.internal

object D_2 {
    @JvmStatic
    fun h(value: Any?): Any? = Preconditions.checkNotNull(value)
}
