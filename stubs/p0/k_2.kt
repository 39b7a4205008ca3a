// Stand-ins for Compose ui's layout API (renamed): LayoutCoordinates, PlacementScope, MeasureResult, LocalPinnableContainer.
package p0

import android.util.LayoutDirection

interface k_2 {
    fun k(): Boolean
    fun n(): Long
}

// PlacementScope; m = motionFrameOfReferencePlacement.
open class PlacementScope {
    @JvmField var m = false
    @JvmField var parentWidth = 0
    @JvmField var layoutDirection = LayoutDirection.LTR

    companion object {
        /**
         * Only stores the position; Compose passes it to the placeable's placeAt with a z-index.
         */
        @JvmStatic
        fun place(scope: PlacementScope, placeable: layout.Placeable, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }

        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: layout.Placeable, x: Int, y: Int) = place(
            scope, placeable, if (scope.layoutDirection == LayoutDirection.RTL) scope.parentWidth - placeable.width - x else x, y
        )
    }
}

interface MeasureResult {
    fun h(): Function1<Any?, Any?>?

    fun k()
}

object s_2 {
    @JvmField val a: () -> Any? = { null }
}

object t_2 {
    @JvmStatic
    fun a(scope: PlacementScope, placeable: r0.NodeCoordinator) {
        placeable.m = scope.m
    }
}
