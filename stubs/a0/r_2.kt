// Stand-in for Compose's Color constants (renamed holder r_2), as ARGB ints: b = white, c = black.
package a0

object r_2 {
    @JvmField val b = 0xFFFFFFFF.toInt()
    @JvmField val c = 0xFF000000.toInt()
}
