// Merged holder (renamed): Compose ui-unit's IntSize.toSize on packed values (G), beside the game's own home-screen
// composable (a).
package F2

import androidx.compose.material3.Button
import com.torvivia.kukukube.R

object k_2 {
    /** The home screen: the title and its four buttons, in the order of their callbacks. */
    @JvmStatic
    fun a(modifier: T.l_2, onPlay: () -> Unit, onProMode: () -> Unit, onOtherApp: () -> Unit, onRate: () -> Unit, composer: H.p_2, changed: Int) {
        val title = com.bumptech.glide.c_2.E(R.string.app_name, composer)
        f6.e_2.a(title, modifier, a0.r_2.c, J3.b_2.z(32), null, D0.z_2.i, J0.f_2(3), composer, 0, 0)
        val buttons = listOf(R.string.home_play to onPlay, R.string.home_pro_mode to onProMode, R.string.home_other_app to onOtherApp, R.string.home_rate to onRate)
        for ((label, onClick) in buttons) {
            Button(onClick, null, { _, c, _ ->
                f6.e_2.a(com.bumptech.glide.c_2.E(label, c), null, a0.r_2.c, J3.b_2.z(24), null, D0.z_2.i, J0.f_2(3), c, 0, 0)
            }, composer, 0)
        }
    }

    @JvmStatic
    fun G(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
}
