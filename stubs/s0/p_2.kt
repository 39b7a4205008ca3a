// Stand-in for Compose ui's AndroidComposeView (renamed): the owner view with its placement scope and drag-and-drop manager.
package s0

import android.content.Context
import android.view.KeyEvent
import android.widget.FrameLayout

open class p_2(context: Context) : FrameLayout(context) {
    @JvmField val placementScope = p0.PlacementScope()
    @JvmField var dragAndDropManager: Any? = null

    companion object {
        @JvmStatic
        fun a(view: p_2, event: KeyEvent): Any = view.dispatchKeyEvent(event)
    }
}
