// Stand-in for Compose material3's Button: a clickable row that calls onClick; its content composes into the row.
package androidx.compose.material3

import android.view.Gravity
import android.widget.LinearLayout
import H.p_2
import T.l_2
import z.B_2

fun Button(onClick: () -> Unit, modifier: l_2?, content: (B_2, p_2, Int) -> Unit, composer: p_2, changed: Int) {
    val row = LinearLayout(composer.parent.context)
    row.gravity = Gravity.CENTER
    row.setOnClickListener { onClick() }
    composer.emit(row, modifier)
    val outer = composer.parent
    composer.parent = row
    content(B_2, composer, 0)
    composer.parent = outer
}
