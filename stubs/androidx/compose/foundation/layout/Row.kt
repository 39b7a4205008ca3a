// Stand-in for Compose foundation's Row: a horizontal LinearLayout that its content composes into.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import H.p_2
import T.l_2

fun Row(modifier: l_2?, composer: p_2, content: (p_2) -> Unit) {
    val row = LinearLayout(composer.parent.context)
    composer.emit(row, modifier)
    val outer = composer.parent
    composer.parent = row
    content(composer)
    composer.parent = outer
}
