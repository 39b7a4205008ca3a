// Stand-in for a merged Compose static holder placed in Glide's package (renamed; Glide has no such class): c = Rect(offset, size).
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun c(offset: Long, size: Long): Z.d_2 {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Z.d_2(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}
