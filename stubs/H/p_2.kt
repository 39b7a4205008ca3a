// Stand-in for Compose's composer (renamed): groups and remembered slots kept between passes, and the parent that leaves add their views to.
package H

import android.view.View
import android.view.ViewGroup
import app.compose.ComposerDefaults

class p_2(host: ViewGroup) {
    private class Group(val key: Int) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var slot = 0
        var child = 0
        var scope: RecomposeScope? = null
    }

    private val root = Group(0)
    private val stack = ArrayList<Group>()

    // Where leaves add the views they emit (a button's row while its content composes).
    @JvmField var parent: ViewGroup = host

    // A leaf's view, with its modifier's settings, added to the current parent.
    fun emit(view: View, modifier: T.l_2?) {
        modifier?.applyTo(view)
        parent.addView(view)
    }

    // One pass: the host's views are rebuilt from scratch; slots of groups met again are kept.
    fun compose(content: (p_2, Int) -> Any?) {
        parent.removeAllViews()
        stack.clear()
        root.slot = 0
        root.child = 0
        stack.add(root)
        content(this, 0)
        trim(root)
    }

    // skipping: never, as every pass rebuilds all views, so a skipped group would show nothing.
    fun y(): Boolean = false

    // skipToGroupEnd: keeps the rest of the current group's slots and children as they are.
    fun N() {
        val g = stack.last()
        g.slot = g.slots.size
        g.child = g.children.size
    }

    // startReplaceGroup: the group at this place is reused if its key matches, else replaced.
    fun S(key: Int) {
        val p = stack.last()
        var g = p.children.getOrNull(p.child)
        if (g == null || g.key != key) {
            g = Group(key)
            if (p.child < p.children.size) p.children[p.child] = g else p.children.add(g)
        }
        p.child++
        g.slot = 0
        g.child = 0
        stack.add(g)
    }

    // end: closes the current group, dropping slots and children this pass did not reach.
    fun q(isNode: Boolean) {
        trim(stack.removeAt(stack.size - 1))
    }

    fun startRestartGroup(key: Int): p_2 {
        S(key)
        return this
    }

    /**
     * This stub always returns a scope, where Compose returns null for a group that read no state.
     */
    fun endRestartGroup(): RecomposeScope {
        val g = stack.last()
        q(false)
        return g.scope ?: RecomposeScope().also { g.scope = it }
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    fun rememberedValue(): Any? {
        val g = stack.last()
        if (g.slot == g.slots.size) g.slots.add(ComposerDefaults.EMPTY)
        return g.slots[g.slot++]
    }

    fun updateRememberedValue(value: Any?) {
        val g = stack.last()
        g.slots[g.slot - 1] = value
    }

    private fun trim(g: Group) {
        while (g.slots.size > g.slot) g.slots.removeAt(g.slots.size - 1)
        while (g.children.size > g.child) g.children.removeAt(g.children.size - 1)
    }
}

// Holds the block that recomposes a restart group (updateScope).
class RecomposeScope {
    var block: ((p_2, Int) -> Unit)? = null
        private set

    /**
     * The block is only stored here; Compose reruns it when the scope is invalidated.
     */
    fun updateScope(block: (p_2, Int) -> Unit) {
        this.block = block
    }
}
