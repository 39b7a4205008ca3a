// Stand-in for Compose UI's MeasureScope, Placeable and PlacementScope (renamed): dp rounding and placing.
package layout

import android.util.LayoutDirection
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

class PlacementScope(@JvmField val parentWidth: Int, @JvmField val layoutDirection: Int) {
    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }

        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = place(
            scope, placeable, if (scope.layoutDirection == LayoutDirection.RTL) scope.parentWidth - placeable.width - x else x, y
        )
    }
}
