// Stand-in for Compose UI's AndroidContentCaptureManager (renamed): node maps, snapshots and the events it sends.
package capture

import androidx.collection.MutableIntObjectMap
import composehost.ComposeHostView
import composehost.NodeSnapshot
import composehost.NodeWithBounds
import semantics.SemanticsNode

class ContentCaptureBridge(val view: ComposeHostView) {
    var enabled = false
    val nodes = NodeMap<NodeWithBounds>()
    var previousRoot = NodeSnapshot(view.semanticsOwner.rootNode(), nodes)
    val previousNodes = MutableIntObjectMap<NodeSnapshot>()
    var nodesInvalidated = false
    val events = ArrayList<Any>()

    fun isEnabled() = enabled

    fun currentNodes() = nodes

    fun scanDisappeared(node: SemanticsNode, previous: NodeSnapshot) {
        events.add("disappeared" to node.id)
    }

    fun scanAppeared(node: SemanticsNode, previous: NodeSnapshot) {
        events.add("appeared" to node.id)
    }

    fun sendTextChange(id: Int, text: String) {
        events.add(id to text)
    }
}
