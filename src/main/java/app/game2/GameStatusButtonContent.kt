/*
 * Fills a row-scoped button body. It draws either the uppercased start label or, when no label is
 * wanted, an icon chosen by game state and sized from one dimension resource.
 */
package app.game2

import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import java.util.Locale

class GameStatusButtonContent(
    private val showLabel: Boolean,
    private val gameState: GameState,
) : (z.B_2, H.p_2, Int) -> Unit {

    override fun invoke(rowScope: z.B_2, composer: H.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.N()
        } else if (showLabel) {
            // Each branch opens a group with its own numeric key and closes it with q(false); the
            // keys and the open/close pairing must stay matched.
            composer.S(560355297)
            val label = com.bumptech.glide.c_2.E(R.string.game_start, composer).uppercase(Locale.ROOT)
            f6.e_2.a(label, null, a0.r_2.b, J3.b_2.z(18), null, D0.z_2.i, J0.f_2(3), composer, 200064, 18)
            composer.q(false)
        } else {
            composer.S(560723980)
            // The same dimension resource value is passed through both b_2.b and b_2.e.
            val iconModifier = androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.b_2.b(T.i_2.b, a.a_2.M(R.dimen.game_status_icon_size, composer)),
                a.a_2.M(R.dimen.game_status_icon_size, composer)
            )
            // Icon depends on whether the game is paused
            val icon: f0.b_2
            // Every state except PAUSED shows the pause drawable; PAUSED alone shows play.
            if (gameState != GameState.PAUSED) {
                composer.S(561079891)
                icon = Z7.a_2.Y(R.drawable.ic_pause, composer)
                composer.q(false)
            } else {
                composer.S(561188050)
                icon = Z7.a_2.Y(R.drawable.ic_play, composer)
                composer.q(false)
            }
            F.y_2.a(icon, com.bumptech.glide.c_2.E(R.string.game_pause_resume, composer), iconModifier, a0.r_2.b, composer, 3072)
            composer.q(false)
        }
    }
}
