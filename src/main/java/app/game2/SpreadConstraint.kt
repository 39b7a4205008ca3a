/*
 * Applies one constraint set to a P0.c_2 scope relative to a given reference. It links scope.e to
 * reference.f with the margin, anchors d and f to reference c and e, then sets width to spread and
 * height to wrap.
 */
package app.game2

import com.google.android.gms.internal.ads.Rl
import app.events.TaggedHolder

class SpreadConstraint(
    private val reference: P0.d_2,
    private val margin: Float,
    private val variant: Int,
) : (P0.c_2) -> Unit {
    override fun invoke(scope: P0.c_2) {
        when (variant) {
            0 -> {
                Rl.g(scope.e, reference.f, margin, 4)
                TaggedHolder.applyVerticalAnchor(scope.d, reference.c)
                TaggedHolder.applyVerticalAnchor(scope.f, reference.e)
                val width = P0.m_2("spread")
                val properties = P0.c_2.i
                // Dimensions are written through delegated setters, so properties[0] and
                // properties[1] must stay paired with g and h respectively.
                scope.g.setValue(scope, properties[0], width)
                val height = P0.m_2("wrap")
                scope.h.setValue(scope, properties[1], height)
            }
            else -> {
                Rl.g(scope.e, reference.f, margin, 4)
                TaggedHolder.applyVerticalAnchor(scope.d, reference.c)
                TaggedHolder.applyVerticalAnchor(scope.f, reference.e)
                val width = P0.m_2("spread")
                val properties = P0.c_2.i
                scope.g.setValue(scope, properties[0], width)
                val height = P0.m_2("wrap")
                scope.h.setValue(scope, properties[1], height)
            }
        }
    }
}
