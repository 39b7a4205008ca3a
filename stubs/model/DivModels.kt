// Stand-in for DivKit's div2 model classes (renamed): plain holders of their expressions.
package model

import android.util.TypedValue
import android.view.Gravity
import expression.Expression

class DivStyleState(@JvmField val alignmentHorizontal: Expression, @JvmField val alignmentVertical: Expression)

/**
 * Each value here carries a Gravity flag; DivKit's alignment enums hold only a string.
 */
enum class DivAlignment(@JvmField val gravity: Int) {
    LEFT(Gravity.LEFT), CENTER(Gravity.CENTER_HORIZONTAL), RIGHT(Gravity.RIGHT), START(Gravity.START), END(Gravity.END)
}

enum class DivVerticalAlignment(@JvmField val gravity: Int) {
    TOP(Gravity.TOP), CENTER(Gravity.CENTER_VERTICAL), BOTTOM(Gravity.BOTTOM)
}

/**
 * Maps to a TypedValue unit; DivKit's DivSizeUnit holds only a string.
 */
enum class DivUnit(@JvmField val typedValueUnit: Int) {
    DP(TypedValue.COMPLEX_UNIT_DIP), SP(TypedValue.COMPLEX_UNIT_SP), PX(TypedValue.COMPLEX_UNIT_PX)
}

class DivDrawable(@JvmField val color: Expression, @JvmField val size: Expression)

class DivTabsData(@JvmField val dividerStyle: DivDrawable?)

class DivPagerData(@JvmField val spacing: Expression, @JvmField val spacingUnit: Expression, @JvmField val alpha: Expression)

class DivItemList(@JvmField val data: Expression)

class DivEdgeInsets(@JvmField val top: Expression, @JvmField val bottom: Expression)

class DivTabsBlock(@JvmField val items: List<*>, @JvmField val settings: DivTabsSettings?, @JvmField val paddings: DivEdgeInsets)

class DivTabsSettings(
    @JvmField val margins: DivEdgeInsets, @JvmField val offsetOverride: Expression?,
    @JvmField val offset: Expression, @JvmField val offsetUnit: Expression, @JvmField val ratio: Expression
)

typealias DivBorder = G7.I5_2
