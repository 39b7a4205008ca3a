// Stand-in for Compose ui-geometry's Rect (renamed): left, top, right, bottom.
package Z

class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
