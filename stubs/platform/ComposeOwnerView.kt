// Stand-in for Compose UI's AndroidComposeView and its drag-and-drop manager (renamed): the nodes interested in a drag.
package platform

class ComposeOwnerView(@JvmField val dragAndDropManager: Any?)

class DragAndDropManager {
    @JvmField
    val nodes = LinkedHashSet<Any?>()
}
