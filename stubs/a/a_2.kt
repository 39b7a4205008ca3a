// Stand-in for a merged static holder (renamed): g0 = DivKit's DivBorder.isConstantlyEmpty.
package a

object a_2 {
    @JvmStatic
    fun g0(border: G7.I5_2): Boolean = border.d == null && border.c.v == false
}
