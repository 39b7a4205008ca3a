// Stand-in for Compose UI internals (renamed): AndroidComposeView, its accessibility delegate and semantics node copies.
package composehost

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import capture.NodeMap
import semantics.SemanticsNode
import semantics.SemanticsOwner

open class ComposeHostView(context: Context, val semanticsOwner: SemanticsOwner) : View(context) {
    var hoverExitReceived = false
    var previousMotionEvent: MotionEvent? = null

    fun sendMotionEvent(event: MotionEvent) = dispatchGenericMotionEvent(event)

    /**
     * Ignores sendPointerUpdate and remeasures the view at its current size, while Compose
     * measures and lays out its pending layout nodes.
     */
    fun measureAndLayout(sendPointerUpdate: Boolean) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }
}

class AccessibilityBridge(val hostView: ComposeHostView) {
    var semanticsCheckPending = false

    fun checkForSemanticsChanges() {
        hostView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}

class NodeWithBounds(val node: SemanticsNode)

class NodeSnapshot(node: SemanticsNode, nodes: NodeMap<*>) {
    val config = node.config
}
