// Stand-ins for DivKit pager helpers (renamed): fixed page sizes, paddings, the adapter, and the page-change callback.
package pages

import androidx.viewpager2.widget.ViewPager2
import callbacks.OffscreenPageCallback

class PageSizeProvider(private val itemWidth: Float, private val multiPage: Boolean, private val neighbourWidth: Float) {
    fun itemWidth(): Float = itemWidth
    fun isMultiPage(): Boolean = multiPage
    fun neighbourWidth(): Float = neighbourWidth
}

class PagerPaddings(@JvmField val start: Float, @JvmField val end: Float)

typealias PagerConfig = pager.DivPagerAdapter

class PageChangeCallback(@JvmField val kind: Int, @JvmField val callback: OffscreenPageCallback) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        callback.invoke(position)
    }
}
