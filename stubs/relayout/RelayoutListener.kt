// Stand-in for an R8-merged one-shot layout listener (core-ktx doOnNextLayout { viewPager.requestTransform() }).
package relayout

import android.view.View
import widget.DivPagerContainer

class RelayoutListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        (target as DivPagerContainer).viewPager.requestTransform()
    }
}
