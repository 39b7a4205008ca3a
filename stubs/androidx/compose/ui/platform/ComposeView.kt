// Stand-in for Compose UI's ComposeView: a vertical LinearLayout showing the views its content emits.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import H.p_2

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val composer = p_2(this)
    private var content: ((p_2, Int) -> Any?)? = null

    init {
        orientation = VERTICAL
    }

    fun setContent(content: (p_2, Int) -> Any?) {
        this.content = content
        recompose()
    }

    // Composes the content again, replacing the views; call it after state the content reads has changed.
    fun recompose() {
        content?.let { composer.compose(it) }
    }
}
