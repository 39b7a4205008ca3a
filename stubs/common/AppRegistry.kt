// Stand-in for an R8-merged registry of SDK statics: the Remote Config instance (Firebase.remoteConfig); DivKit's gravity, drawable, text-size and unit helpers; Compose's Offset packing.
package common

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.TextView
import config.RemoteConfig
import expression.Resolver
import kotlin.math.roundToInt
import model.DivAlignment
import model.DivDrawable
import model.DivUnit
import model.DivVerticalAlignment

object AppRegistry {
    /**
     * One RemoteConfig per process, made with the registry; unlike Firebase.remoteConfig, it never
     * fetches from a server.
     */
    private val remoteConfig = RemoteConfig()

    @JvmStatic
    fun getRemoteConfig(): RemoteConfig = remoteConfig

    fun toGravity(horizontal: DivAlignment, vertical: DivVerticalAlignment) = horizontal.gravity or vertical.gravity

    fun createDividerDrawable(style: DivDrawable, metrics: DisplayMetrics, resolver: Resolver): Drawable? = GradientDrawable().apply {
        setColor((style.color.evaluate(resolver) as Number).toInt())
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (style.size.evaluate(resolver) as Number).toFloat(), metrics).roundToInt()
        setSize(px, px)
    }

    fun applySpacing(view: TextView, fontSize: Int, unit: DivUnit) = view.setTextSize(unit.typedValueUnit, fontSize.toFloat())

    fun applyAlpha(view: TextView, letterSpacing: Double, fontSize: Int) {
        view.letterSpacing = (letterSpacing / fontSize).toFloat()
    }

    fun toPixels(sp: Long, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).roundToInt()

    fun applyOffset(view: TextView, lineHeight: Long?, unit: DivUnit) {
        if (lineHeight == null) view.setLineSpacing(0f, 1f)
        else view.setLineHeight(TypedValue.applyDimension(unit.typedValueUnit, lineHeight.toFloat(), view.resources.displayMetrics).roundToInt())
    }

    fun toOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
