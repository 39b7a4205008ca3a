// Stand-in for DivKit's div widgets (DivLinearLayout, DivWrapLayout, DivSelectView, DivPagerView (on its base, app.pager.PagerFrameLayout), DivRecyclerView, DivTabsLayout, DivBorderDrawer).
package widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pager.PagerFrameLayout
import expression.Resolver
import model.DivBorder

class DivTabsLayout(context: Context) : LinearLayout(context)

class DivSeparatorView(context: Context) : LinearLayout(context)

class DivPagerView(context: Context) : TextView(context)

class DivTabsRecycler(context: Context) : RecyclerView(context)

class DivPagerContainer(context: Context) : PagerFrameLayout(context, null, 0) {
    val currentItem: Int get() = viewPager.currentItem
    @JvmField
    var pagerOnItemsCountChange: Any? = null
    var changePageCallbackForOffScreenPages: ViewPager2.OnPageChangeCallback? = null
        set(value) {
            field?.let { viewPager.unregisterOnPageChangeCallback(it) }
            value?.let { viewPager.registerOnPageChangeCallback(it) }
            field = value
        }
}

class DivTabsHost(@JvmField var divTabsAdapter: DivTabsAdapter?)

class DivTabsAdapter(@JvmField val pagerView: ScrollablePager)

class ScrollablePager {
    @JvmField
    var disabledPages: Set<Int> = emptySet()
    fun setDisabledScrollPages(pages: Set<Int>) { disabledPages = pages }
}

class DivBorderHolder(@JvmField val view: View) {
    @JvmField
    var border: DivBorder? = null
    /**
     * This stub only stores the border and ignores the resolver, whereas DivKit's border drawer
     * resolves the border's expressions to draw it on the view.
     */
    fun applyBorder(border: DivBorder, resolver: Resolver) { this.border = border }
}
