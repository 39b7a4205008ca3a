/*
 * Wraps a ViewPager2 so that its orientation, page transformer and view pool are set through this
 * frame. It can also size its cross axis to the largest page. Orientation changes reach both the
 * pager and its PagesAdapter, after which cached views are dropped and page translations reset.
 */
package app.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.viewpager2.widget.ViewPager2
import app.pages.PagesAdapter
import app.pages.PagesTransformer

abstract class PagerFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {

    open val viewPager: ViewPager2 = ViewPager2(context)

    var orientation: Int
        get() = viewPager.orientation
        set(value) {
            // Throws ClassCastException if the pager holds an adapter that is not a PagesAdapter.
            val adapter = viewPager.adapter as PagesAdapter?
            if (viewPager.orientation == value && adapter != null && adapter.orientation == value)
                return
            viewPager.orientation = value
            adapter?.orientation = value
            recyclerView?.apply {
                // Clearing the pool stops views cached under the old orientation from being
                // reused.
                recycledViewPool.clear()
                // Reset page translations
                children.forEach {
                    it.translationX = 0f
                    it.translationY = 0f
                }
            }
        }

    internal var pageTransformer: PagesTransformer? = null
        set(value) {
            field = value
            viewPager.setPageTransformer(pageTransformer)
        }

    val recyclerView: RecyclerView?
        get() = viewPager.run {
            // The pager's first child is its inner RecyclerView; null is returned if that child is
            // absent or of another type.
            getChildAt(0)
                   as? RecyclerView
        }


    init {
        // super.addView is used so that any addView override in this class or a subclass does not
        // run for the pager.
        super.addView(viewPager)
    }

    fun setRecycledViewPool(viewPool: RecycledViewPool) {
        recyclerView?.setRecycledViewPool(viewPool)
    }


    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrapping applies only when the size across the paging axis is WRAP_CONTENT; && binds
        // tighter than ||.
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL
            && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
            || orientation == ViewPager2.ORIENTATION_VERTICAL
            && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            measureChild(viewPager, widthMeasureSpec, heightMeasureSpec)
            when (orientation) {
                ViewPager2.ORIENTATION_HORIZONTAL -> {
                    // Wrap to the tallest page
                    var maxHeight = 0
                    // Only pages currently laid out count: heights of 120 and 200 give an exact
                    // 200, and no pages give 0.
                    recyclerView?.let { pages ->
                        pages.children.forEach { maxHeight = maxOf(maxHeight, it.measuredHeight) }
                    }
                    super.onMeasure(
                        widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
                    )
                }
                ViewPager2.ORIENTATION_VERTICAL -> {
                    // Wrap to the widest page
                    var maxWidth = 0
                    recyclerView?.let { pages ->
                        pages.children.forEach { maxWidth = maxOf(maxWidth, it.measuredWidth) }
                    }
                    super.onMeasure(
                        MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec
                    )
                }
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
