// Stand-in for DivKit's pager adapter and page transformer, under their renamed names.
package app.pages

import androidx.viewpager2.widget.ViewPager2

typealias PagesAdapter = pager.DivPagerAdapter

abstract class PagesTransformer : ViewPager2.PageTransformer
