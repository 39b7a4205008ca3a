// Stand-in for Compose foundation's OffsetNode, PaddingValuesModifier and PaddingValues (renamed): dp offsets and insets.
package modifier

import android.util.LayoutDirection

class OffsetNode(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)

class PaddingInsets(private val start: Float, private val top: Float, private val end: Float) {
    fun startOffset(layoutDirection: Int) = if (layoutDirection == LayoutDirection.RTL) end else start
    fun topOffset() = top
}

class PaddingNode(@JvmField val insets: PaddingInsets)
