// Stand-in for DivKit's DivCollectionAdapter.DiffUtilCallback: compares the old and new item lists.
package app.div.view

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(private val oldItems: List<Any?>, private val newItems: List<Any?>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
