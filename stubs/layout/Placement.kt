// Stand-in for Compose UI's MeasureScope and Placeable (renamed), and the name of its PlacementScope (p0): dp rounding and placed positions.
package layout

import kotlin.math.roundToInt

class MeasureScope(private val density: Float, @JvmField val layoutDirection: Int) {
    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()
}

class Placeable(@JvmField val width: Int) {
    @JvmField
    var x = 0
    @JvmField
    var y = 0
}

typealias PlacementScope = p0.PlacementScope
