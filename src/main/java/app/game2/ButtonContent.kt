/*
 * Draws the uppercased label of one of three buttons inside a row scope. The variant picks the
 * retry, quit or share string, which goes to one shared text call with a size value of 24. The
 * companion keeps one instance per variant.
 */
package app.game2

import com.torvivia.kukukube.R
import java.util.Locale

class ButtonContent(private val variant: Int) : (z.B_2, H.p_2, Int) -> Unit {

    override fun invoke(rowScope: z.B_2, composer: H.p_2, changed: Int) {
        // Any variant other than 0 or 1, including the companion's 2, falls through to share,
        // which alone passes a0.r_2.b instead of a0.r_2.c.
        when (variant) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val label = com.bumptech.glide.c_2.E(R.string.game_retry, composer).uppercase(Locale.ROOT)
                    f6.e_2.a(label, null, a0.r_2.c, J3.b_2.z(24), null, D0.z_2.i, J0.f_2(3), composer, 200064, 18)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val label = com.bumptech.glide.c_2.E(R.string.game_quit, composer).uppercase(Locale.ROOT)
                    f6.e_2.a(label, null, a0.r_2.c, J3.b_2.z(24), null, D0.z_2.i, J0.f_2(3), composer, 200064, 18)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val label = com.bumptech.glide.c_2.E(R.string.game_share, composer).uppercase(Locale.ROOT)
                    f6.e_2.a(label, null, a0.r_2.b, J3.b_2.z(24), null, D0.z_2.i, J0.f_2(3), composer, 200064, 18)
                }
            }
        }
    }

    companion object {
        @JvmField
        val FIRST = ButtonContent(0)

        @JvmField
        val SECOND = ButtonContent(1)

        @JvmField
        val THIRD = ButtonContent(2)
    }
}
