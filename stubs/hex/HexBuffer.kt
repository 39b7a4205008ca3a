// Stand-in for Glide Util's SHA-256 char buffer and hex digits (renamed).
package hex

object HexBuffer {
    @JvmField
    val buffer = CharArray(64)

    @JvmField
    val digits = "0123456789abcdef".toCharArray()
}
