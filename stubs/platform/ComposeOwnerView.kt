// Stand-in for Compose UI's AndroidComposeView (s0.p_2) and its drag-and-drop manager (renamed): the nodes interested in a drag.
package platform

typealias ComposeOwnerView = s0.p_2

class DragAndDropManager {
    @JvmField
    val nodes = LinkedHashSet<Any?>()
}
