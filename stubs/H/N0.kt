// Stand-ins for Compose runtime (renamed): State, ControlledComposition, the structural equality policy, a snapshot mutable state.
package H

interface N0

interface u_2 {
    fun z(value: Any?)
}

object T_2 {
    @JvmField val g: (Any?, Any?) -> Boolean = { a, b -> a == b }
}

class f0_2(@JvmField var value: Any?, @JvmField val policy: Any?) : N0
