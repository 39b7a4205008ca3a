/*
 * Checks that DivPagerContainer sizes its cross axis to the largest page it has laid out and
 * follows orientation changes. Each page fills the scroll axis and takes its cross-axis size from
 * the item bound to it. The measure helper runs measure and layout twice before each assertion.
 * The test then grows the laid-out set and flips the orientation.
 */
package app.pager

import android.view.View
import android.view.View.MeasureSpec.*
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.*
import app.pages.PagesAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import widget.DivPagerContainer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerFrameLayoutTest {
    // A page fills the scroll axis; its cross-axis size is its item.
    private val pages: PagesAdapter = object : PagesAdapter() {
        // The item is stored in the view's tag on bind, so measuring before a bind would fail the
        // Int cast.
        override fun onCreateViewHolder(p: ViewGroup, t: Int) = object : RecyclerView.ViewHolder(object : View(p.context) {
            override fun onMeasure(w: Int, h: Int) = if (pages.orientation == ORIENTATION_HORIZONTAL)
                setMeasuredDimension(getSize(w), tag as Int) else setMeasuredDimension(tag as Int, getSize(h))
        }.apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }) {}

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) { h.itemView.tag = items[p] }
    }
    private val layout = DivPagerContainer(RuntimeEnvironment.getApplication())

    /**
     * Two passes, so the second measure can see pages the first layout created. A negative size
     * becomes UNSPECIFIED; any other size is EXACTLY.
     */
    private fun measure(w: Int, h: Int) = repeat(2) {
        layout.measure(makeMeasureSpec(w, if (w < 0) UNSPECIFIED else EXACTLY), makeMeasureSpec(h, if (h < 0) UNSPECIFIED else EXACTLY))
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
    }

    @Test
    fun wrapsCrossAxisToLargestLaidOutPage() {
        layout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        pages.setItems(listOf(120, 300))
        layout.viewPager.adapter = pages
        measure(400, -1)
        assertEquals(120, layout.measuredHeight) // only the first page is laid out
        // With one offscreen page, the 300 page is laid out too and becomes the height.
        layout.viewPager.offscreenPageLimit = 1
        measure(400, -1)
        assertEquals(300, layout.measuredHeight)

        // A translation is set so the orientation switch can be seen resetting it to 0.
        val page = layout.recyclerView!!.getChildAt(0).apply { translationX = 7f }
        layout.orientation = ORIENTATION_VERTICAL
        assertEquals(listOf(ORIENTATION_VERTICAL, ORIENTATION_VERTICAL, 0f), listOf(layout.viewPager.orientation, pages.orientation, page.translationX))
        layout.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        // In vertical mode the width wraps to the largest page, 300, and the height takes the
        // exact 500.
        measure(-1, 500)
        assertEquals(listOf(300, 500), listOf(layout.measuredWidth, layout.measuredHeight))
    }
}
