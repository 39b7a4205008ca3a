// Stand-in for DivKit's VisibilityAwareAdapter: all items, and the visible ones shown by the RecyclerView.
package gallery

import androidx.recyclerview.widget.RecyclerView
import divmodel.Visibility

abstract class VisibilityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items: MutableList<Any?> = ArrayList()

    @JvmField
    val visibleItems: MutableList<Any?> = ArrayList()

    fun updateVisibility(position: Int, visibility: Visibility) {
        val item = items[position]
        val shown = visibleItems.indexOfFirst { it === item }
        if (visibility == Visibility.GONE) {
            if (shown >= 0) {
                visibleItems.removeAt(shown)
                notifyItemRemoved(shown)
            }
        } else if (shown < 0) {
            val at = (0 until position).count { i -> visibleItems.any { it === items[i] } }
            visibleItems.add(at, item)
            notifyItemInserted(at)
        }
    }

    override fun getItemCount(): Int = visibleItems.size
}
