// Stand-in for Compose's TextUnit sp builder (renamed holder b_2.z): a text size in sp.
package J3

object b_2 {
    @JvmStatic
    fun z(value: Int): Float = value.toFloat()
}
