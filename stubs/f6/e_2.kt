// Stand-in for a merged static holder (renamed): a = Compose material's Text (one TextView), h = Preconditions.checkNotNull.
package f6

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import H.p_2

object e_2 {
    @JvmStatic
    fun a(
        text: String, modifier: T.l_2?, color: Int, fontSize: Float, fontStyle: Any?, fontWeight: D0.z_2?,
        textAlign: J0.f_2?, composer: p_2, changed: Int, default: Int,
    ) {
        // Builds one TextView and ignores fontStyle, changed and default, whereas Compose's Text
        // emits a text layout node.
        val view = TextView(composer.parent.context)
        view.text = text
        view.setTextColor(color)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        if (fontWeight != null) view.typeface = Typeface.create(null, fontWeight.weight, false)
        if (textAlign != null) view.gravity = textAlign.gravity()
        composer.emit(view, modifier)
    }

    // Preconditions.checkNotNull(value, message).
    @JvmStatic
    fun <T> h(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
