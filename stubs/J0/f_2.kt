// Stand-in for Compose's TextAlign (renamed): 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end.
package J0

import android.view.Gravity

class f_2(@JvmField val value: Int) {
    fun gravity(): Int = when (value) {
        1 -> Gravity.LEFT
        2 -> Gravity.RIGHT
        3 -> Gravity.CENTER_HORIZONTAL
        6 -> Gravity.END
        else -> Gravity.START
    }
}
