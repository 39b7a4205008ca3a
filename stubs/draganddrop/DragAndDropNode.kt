// Stand-in for Compose UI's DragAndDropNode (renamed): a node with its owner and its bounds in the root.
package draganddrop

import android.graphics.RectF
import node.TraversableNode

open class DragAndDropNode(@JvmField val owner: Any?, @JvmField val bounds: RectF) : TraversableNode
