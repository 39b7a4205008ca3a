// Stand-ins for Compose ui-graphics' GraphicsLayerScope (renamed), the reusable layer scope (p shape, s size, u layout direction, t density, v outline) and Shape.
package a0

open class J_2

class LayerScope : J_2() {
    lateinit var p: Shape
    var s = 0L
    var u: Any? = null
    var t: Any? = null
    var v: Any? = null
}

fun interface Shape {
    fun f(size: Long, layoutDirection: Any?, density: Any?): Any?
}
