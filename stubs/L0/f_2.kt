// Stand-in for Compose ui-unit's IntOffset helpers (renamed): c adds two packed offsets.
package L0

object f_2 {
    @JvmStatic
    fun c(a: Long, b: Long): Long =
        ((a shr 32).toInt() + (b shr 32).toInt()).toLong() shl 32 or ((a.toInt() + b.toInt()).toLong() and 0xffffffffL)
}
