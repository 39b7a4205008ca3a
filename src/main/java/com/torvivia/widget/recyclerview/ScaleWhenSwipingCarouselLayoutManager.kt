package com.torvivia.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose items shrink as they move away from its centre, so a swipe shows the
 * next item growing in while the current one shrinks away.
 */
class ScaleWhenSwipingCarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Scales after every layout, so items are sized correctly before any scroll.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scales after the scroll so the distances use the items' new positions.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val middle = width / 2f
        // Before the first layout the width is 0. The check prevents a division by zero below.
        if (middle <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // With a width of 1000, the middle is 500. A child centred at 500 scales to 1, one at
            // 750 to 0.925, and one at 0 or beyond to 0.85.
            val scale = 1f - (1f - MIN_SCALE) * min(1f, abs(middle - childMiddle) / middle)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        /**
         * The smallest scale, reached at a distance of half the width or more.
         */
        const val MIN_SCALE = 0.85f
    }
}
