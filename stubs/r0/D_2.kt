// Stand-ins for Compose ui's layout-node internals (renamed): LayoutNode, its node chain, delegates and coordinator.
package r0

import J.d_2
import T.k_2

open class D_2 {
    @JvmField var v_3 = NodeChain()
    @JvmField var owner: Any? = null
    @JvmField val w = K_2(this)
    @JvmField var zSortedChildrenInvalidated = false
    private val children = d_2(arrayOfNulls<D_2>(16))

    fun s(): d_2<D_2> = children

    fun G() {
        zSortedChildrenInvalidated = true
    }

    fun v() = w.r.e().B0()

    fun q() = w.r.i
}

// NodeChain: e tail, f head, c outer coordinator.
class NodeChain {
    @JvmField var e: k_2 = n0_2()
    @JvmField var f: k_2 = e
    @JvmField var c = NodeCoordinator()
}

typealias Z_2 = NodeCoordinator

open class NodeCoordinator {
    @JvmField var p: NodeCoordinator? = null
    @JvmField var layerInvalidated = false
    @JvmField var constraints = 0L
    lateinit var measureResult: p0.MeasureResult

    fun B0() {
        layerInvalidated = true
    }

    /**
     * Stores the constraints and returns itself; nothing is measured here, unlike a Compose
     * coordinator's measure, so measureResult stays unset until assigned.
     */
    fun s(constraints: Long): Any? {
        this.constraints = constraints
        return this
    }

    fun e0() = measureResult

    @JvmField var j = p0.PlacementScope()
    @JvmField var f = 0L
    @JvmField var m = false
    @JvmField var pos = 0L
    @JvmField var z = 0f
    @JvmField var layer: Any? = null

    fun J0(position: Long, zIndex: Float, graphicsLayer: Any) = place(position, zIndex, graphicsLayer)

    fun M(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?) = place(position, zIndex, layerBlock)

    private fun place(position: Long, zIndex: Float, l: Any?) {
        pos = position
        z = zIndex
        layer = l
    }

    companion object {
        @JvmField val H_3 = a0.LayerScope()
    }
}

// LayoutNodeLayoutDelegate: a the layout node, a() its outer coordinator.
class K_2(@JvmField val a: D_2) {
    @JvmField val r = I_2().also { it.I = this }
    @JvmField var s: LookaheadDelegate? = null
    @JvmField var t = 0L
    @JvmField var k = 0

    fun a() = a.v_3.c
}

// LookaheadPassDelegate; u = childDelegatesDirty.
class LookaheadDelegate {
    @JvmField var u = false
}

// AlignmentLines; d = usedDuringParentLayout, e = previousUsedDuringParentLayout.
class AlignLines {
    @JvmField var d = false
    @JvmField var e = false
}

// MeasurePassDelegate's place-outer-coordinator arguments.
// Also: I the layout delegate, h/i previous and current place order, u placed by parent, l measuredByParent,
// v_3 alignment lines, x childDelegatesDirty, a0() markSubtreeAsNotPlaced, e() inner coordinator.
class I_2 {
    lateinit var I: K_2
    @JvmField var h = Int.MAX_VALUE
    @JvmField var i = Int.MAX_VALUE
    @JvmField var u = false
    @JvmField var l = 3
    @JvmField val v_3 = AlignLines()
    @JvmField var x = false
    @JvmField var placed = false

    fun a0() {
        placed = false
        val c = I.a.s()
        for (n in 0 until c.d) c.b[n]!!.w.r.a0()
    }

    fun e() = I.a()

    @JvmField var C: Function1<Any?, Unit>? = null
    @JvmField var D: Any? = null
    @JvmField var E = 0L
    @JvmField var F = 0f
}

open class M_2

class L_2(@JvmField val a: M_2)

class j0_2(@JvmField val b: p0.MeasureResult)

interface m0 {
    fun p(): Boolean
    fun Y(): Boolean
    fun G(config: x0.h_2)
}

open class n0_2 : k_2()

open class m_2 : k_2() {
    @JvmField var p: k_2? = null
}

object f_2 {
    // addLayoutNodeChildren: stand-in nodes keep no link to a layout node, so there are no layout children to add.
    @JvmStatic
    fun b(stack: d_2<k_2>, node: k_2) {}

    @JvmStatic
    fun e(stack: d_2<k_2>?): k_2? = if (stack == null || !stack.o()) null else stack.q(stack.d - 1)

    @JvmStatic
    fun s(node: D_2): Any = node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")

    // currentValueOf: no provider is kept here, so the local's default factory answers.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(node: k_2, local: Any): Any? = (local as () -> Any?)()
}
