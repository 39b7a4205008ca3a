/*
 * Constrains a P0.c_2 scope to its parent, scope.c. It links scope.e to parent.d with zero margin
 * and a last argument of 6, anchors d and f to parent c and e, and sets both dimensions to wrap.
 */
package app.game2

import com.google.android.gms.internal.ads.Rl
import app.events.TaggedHolder

class WrapConstraint(
    private val variant: Int,
) : (P0.c_2) -> Unit {
    override fun invoke(scope: P0.c_2) {
        when (variant) {
            0 -> {
                val parent = scope.c
                // The margin is fixed at zero here, where SpreadConstraint passes its own margin
                // and 4.
                Rl.g(scope.e, parent.d, 0.0f, 6)
                TaggedHolder.applyVerticalAnchor(scope.d, parent.c)
                TaggedHolder.applyVerticalAnchor(scope.f, parent.e)
                val width = P0.m_2("wrap")
                val properties = P0.c_2.i
                scope.g.setValue(scope, properties[0], width)
                val height = P0.m_2("wrap")
                scope.h.setValue(scope, properties[1], height)
            }
            else -> {
                val parent = scope.c
                Rl.g(scope.e, parent.d, 0.0f, 6)
                TaggedHolder.applyVerticalAnchor(scope.d, parent.c)
                TaggedHolder.applyVerticalAnchor(scope.f, parent.e)
                val width = P0.m_2("wrap")
                val properties = P0.c_2.i
                scope.g.setValue(scope, properties[0], width)
                val height = P0.m_2("wrap")
                scope.h.setValue(scope, properties[1], height)
            }
        }
    }

    /**
     * Shared instances keyed by variant, so callers need not allocate a new constraint lambda each
     * time.
     */
    companion object {
        @JvmField
        val FIRST = WrapConstraint(0)

        @JvmField
        val SECOND = WrapConstraint(1)
    }
}
