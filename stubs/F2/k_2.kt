// Stand-in for a merged Compose ui-unit static holder (renamed): G = IntSize.toSize on packed values.
package F2

object k_2 {
    @JvmStatic
    fun G(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
}
