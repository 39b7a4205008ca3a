// Stand-in for DivKit internals (renamed): Div2View with its release visitor, and the visibility tracker's dispatcher.
package divview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ReleaseViewVisitor {
    val released = ArrayList<View>()

    fun release(view: View) {
        released.add(view)
    }
}

open class DivHostView(context: Context) : FrameLayout(context) {
    private val releaseViewVisitor = ReleaseViewVisitor()

    fun `getReleaseViewVisitor$div_release`() = releaseViewVisitor
}

class VisibilityDispatcher {
    val listeners = ArrayList<Any>()
}

class VisibleViewsReporter {
    val dispatcher = VisibilityDispatcher()
    var pending = false
}
