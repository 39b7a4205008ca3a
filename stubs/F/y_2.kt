// Stand-in for Compose material's Icon (renamed holder y_2.a): one ImageView, tinted.
package F

import android.graphics.PorterDuff
import android.widget.ImageView
import H.p_2

object y_2 {
    @JvmStatic
    fun a(painter: f0.b_2, contentDescription: String?, modifier: T.l_2?, tint: Int, composer: p_2, changed: Int) {
        val view = ImageView(composer.parent.context)
        view.setImageDrawable(painter.drawable)
        view.contentDescription = contentDescription
        // Always tints with SRC_IN; Compose's Icon applies no tint when tint is Unspecified.
        view.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        composer.emit(view, modifier)
    }
}
