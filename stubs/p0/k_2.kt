// Stand-ins for Compose ui's layout API (renamed): LayoutCoordinates, PlacementScope, MeasureResult, LocalPinnableContainer.
package p0

interface k_2 {
    fun k(): Boolean
    fun n(): Long
}

// PlacementScope; m = motionFrameOfReferencePlacement.
open class PlacementScope {
    @JvmField var m = false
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
