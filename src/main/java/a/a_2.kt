// Merged holder (renamed): Compose's dimensionResource (M, in dp), beside the game's own screen composables.
package a

import H.p_2

object a_2 {
    @JvmStatic
    fun M(id: Int, composer: p_2): Float {
        val res = composer.parent.context.resources
        return res.getDimension(id) / res.displayMetrics.density
    }
}
