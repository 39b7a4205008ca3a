// Stand-in for DivKit's visitViewTree (renamed): releases a view and everything under it.
package v4

import android.view.View
import android.view.ViewGroup
import divview.ReleaseViewVisitor

object ViewTrees {
    fun release(visitor: ReleaseViewVisitor, view: View) {
        visitor.release(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) release(visitor, view.getChildAt(i))
    }
}
