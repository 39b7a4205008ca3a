// Stand-in for Compose's Modifier (renamed) and its empty Modifier.Companion (i_2.b): a chain of settings for the view a leaf emits.
package T

import android.view.View

open class l_2(private val outer: l_2?, private val step: ((View) -> Unit)?) {
    fun applyTo(view: View) {
        outer?.applyTo(view)
        step?.invoke(view)
    }
}

class i_2 private constructor() : l_2(null, null) {
    companion object {
        @JvmField val b = i_2()
    }
}
