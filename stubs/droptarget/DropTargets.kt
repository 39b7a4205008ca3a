// Stand-in for Compose UI's DragAndDropModifierNode.contains(Offset): whether the node's bounds hold a packed position.
package droptarget

import draganddrop.DragAndDropNode

object DropTargets {
    /**
     * RectF.contains leaves out the right and bottom edges, which Compose's bounds check includes.
     */
    fun containsPosition(node: DragAndDropNode, position: Long): Boolean =
        node.bounds.contains(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt()))
}
