// Stand-in for DivKit's DivPagerAdapter: a pager adapter that holds its items and orientation.
package pager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

abstract class DivPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = ArrayList<Any?>()
    var orientation = ViewPager2.ORIENTATION_HORIZONTAL

    fun setItems(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
