// Stand-ins for DivKit's views (renamed): DivSeparatorView, DivSwitchView and the DivBorderSupports interface.
package I6

import android.content.Context
import android.view.View

class C_2(context: Context) : View(context) {
    @JvmField var a = 0
    @JvmField var b = false

    fun setDividerColor(color: Int) {
        a = color
    }

    fun setHorizontal(horizontal: Boolean) {
        b = horizontal
    }
}

class G_2(context: Context) : View(context) {
    @JvmField var a = false
    @JvmField var b: E6.L_2? = null

    fun setChecked(checked: Boolean) {
        a = checked
    }

    fun setOnCheckedChangeListener(listener: E6.L_2?) {
        b = listener
    }
}

interface g_2 {
    fun a(context: B6.k_2, border: G7.I5_2?, view: View)
}
