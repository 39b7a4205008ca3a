package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacing] pixels on either side of each item. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Gaps add up: neighbours with a spacing of 8 sit 16 pixels apart. There is no vertical
        // offset.
        outRect.set(spacing, 0, spacing, 0)
    }
}
