package app.pager

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pages.PagesAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerFrameLayoutTest {
    // A page fills the scroll axis; its cross-axis size is its item.
    private val pages: PagesAdapter = object : PagesAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(object : View(parent.context) {
            override fun onMeasure(w: Int, h: Int) = if (pages.orientation == ViewPager2.ORIENTATION_HORIZONTAL)
                setMeasuredDimension(MeasureSpec.getSize(w), tag as Int) else setMeasuredDimension(tag as Int, MeasureSpec.getSize(h))
        }.apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.tag = items[position]
        }
    }
    private val layout = object : PagerFrameLayout(RuntimeEnvironment.getApplication(), null, 0) {}

    private fun measure(width: Int, height: Int) {
        val spec = { size: Int -> MeasureSpec.makeMeasureSpec(size, if (size < 0) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY) }
        repeat(2) {
            layout.measure(spec(width), spec(height))
            layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        }
    }

    @Test
    fun wrapsCrossAxisToLargestLaidOutPage() {
        layout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        pages.setItems(listOf(120, 300))
        layout.viewPager.adapter = pages
        measure(400, -1)
        assertEquals(120, layout.measuredHeight) // only the first page is laid out
        layout.viewPager.offscreenPageLimit = 1
        measure(400, -1)
        assertEquals(300, layout.measuredHeight)

        layout.recyclerView!!.getChildAt(0).translationX = 7f
        layout.orientation = ViewPager2.ORIENTATION_VERTICAL
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, layout.viewPager.orientation)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pages.orientation)
        assertEquals(0f, layout.recyclerView!!.getChildAt(0).translationX)

        layout.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        measure(-1, 500)
        assertEquals(300, layout.measuredWidth)
        assertEquals(500, layout.measuredHeight)
    }
}
