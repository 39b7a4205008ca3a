// Stand-in for Compose foundation's size modifiers (renamed holder b_2: b = width, e = height, in dp) and Box(modifier).
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import H.p_2
import T.l_2

object b_2 {
    @JvmStatic
    fun b(modifier: l_2, dp: Float): l_2 = l_2(modifier) { v -> size(v, dp, true) }

    @JvmStatic
    fun e(modifier: l_2, dp: Float): l_2 = l_2(modifier) { v -> size(v, dp, false) }

    private fun size(v: View, dp: Float, width: Boolean) {
        val lp = v.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val px = Math.round(dp * v.resources.displayMetrics.density)
        if (width) lp.width = px else lp.height = px
        v.layoutParams = lp
    }
}

// A box without content: one plain View, showing what its modifier sets (size, background, click).
fun Box(modifier: l_2, composer: p_2, changed: Int) {
    composer.emit(View(composer.parent.context), modifier)
}
