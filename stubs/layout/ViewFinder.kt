// Stand-in for viewbinding's ViewBindings.findChildViewById (renamed): looks the id up below each child.
package layout

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
