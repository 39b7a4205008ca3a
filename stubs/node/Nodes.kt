// Stand-in for Compose UI's node internals (TraversableNode, TraverseDescendantsAction, requireOwner), renamed.
package node

import draganddrop.DragAndDropNode

interface TraversableNode

enum class TraversalAction { ContinueTraversal, CancelTraversal }

object NodeUtils {
    fun requireOwner(node: DragAndDropNode): Any = checkNotNull(node.owner) { "This node does not have an owner." }
}
