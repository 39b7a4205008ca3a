// Stand-ins for WorkManager's BaseConstraintController (renamed; a = tracker), its listener, and ConstraintTracker (c lock, d listeners, d() stopTracking).
package y2

class c_2(@JvmField val a: ConstraintTracker)

open class a_2

abstract class ConstraintTracker {
    @JvmField val c = Any()
    @JvmField val d: MutableSet<Any?> = LinkedHashSet()

    abstract fun d()
}
