// Merged holder (renamed into Glide's package; Glide has no such class): Compose's Rect(offset, size) (c) and
// stringResource (E), beside the game screen's own composables: its top bar (b), back button (a) and time text (e).
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun c(offset: Long, size: Long): Z.d_2 {
        // High 32 bits hold x as float bits, low 32 bits hold y. size packs width and height the
        // same way. Offset (10, 20) with size 30×40 gives Rect(10, 20, 40, 60).
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Z.d_2(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }

    @JvmStatic
    fun E(id: Int, composer: H.p_2): String = composer.parent.context.getString(id)

    /** The game screen's top bar: back, the score and the seconds left. */
    @JvmStatic
    fun b(score: Int, secondsLeft: Int, navigateUp: () -> Unit, getTimeTextColor: (Int) -> Any?, modifier: T.l_2, composer: H.p_2, changed: Int) {
        androidx.compose.foundation.layout.Row(modifier, composer) {
            a(navigateUp, it, 0)
            f6.e_2.a(it.parent.context.getString(com.torvivia.kukukube.R.string.game_score, score), null, a0.r_2.c, J3.b_2.z(20), null, D0.z_2.i, J0.f_2(3), it, 0, 0)
            e(secondsLeft, getTimeTextColor, it, 0)
        }
    }

    /** The back button. */
    @JvmStatic
    fun a(navigateUp: () -> Unit, composer: H.p_2, changed: Int) {
        androidx.compose.material3.Button(app.game2.ButtonClickAction(0, navigateUp), null, { _, c, _ ->
            f6.e_2.a(E(com.torvivia.kukukube.R.string.game_back, c), null, a0.r_2.c, J3.b_2.z(18), null, null, null, c, 0, 0)
        }, composer, 0)
    }

    /** The seconds left, in the colour that getTimeTextColor gives for them. */
    @JvmStatic
    fun e(time: Int, getTimeTextColor: (Int) -> Any?, composer: H.p_2, changed: Int) {
        // getTimeTextColor must return an Int; any other type throws ClassCastException.
        f6.e_2.a(time.toString(), null, getTimeTextColor(time) as Int, J3.b_2.z(20), null, D0.z_2.i, J0.f_2(3), composer, 0, 0)
    }
}
