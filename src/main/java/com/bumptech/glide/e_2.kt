// Merged holder (renamed into Glide's package; Glide has no such class): Compose's
// throwIllegalStateExceptionForNullCheck (I), beside the game screen's own game-over composable (a).
package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.material3.Button
import app.game2.ButtonClickAction
import app.game2.ButtonContent
import com.torvivia.kukukube.R

object e_2 {
    /**
     * Returning Nothing lets a call stand where any type is expected, such as the failing branch
     * of a null check.
     */
    fun I(message: String): Nothing = throw IllegalStateException(message)

    /** After a game: the score and the best score, then retry, quit and share. */
    @JvmStatic
    fun a(score: Int, bestScore: Int, onRetry: () -> Unit, onQuit: () -> Unit, onShare: () -> Unit, modifier: T.l_2, composer: H.p_2, changed: Int) {
        // The arguments fill the string's placeholders in order: the score first, then the best
        // score.
        val text = composer.parent.context.getString(R.string.game_over_scores, score, bestScore)
        f6.e_2.a(text, modifier, a0.r_2.c, J3.b_2.z(22), null, D0.z_2.i, J0.f_2(3), composer, 0, 0)
        // ButtonClickAction kinds 2, 3 and 4 each wrap their own callback, so retry, quit and
        // share never share a handler.
        Button(ButtonClickAction(2, onRetry), null, ButtonContent.FIRST, composer, 0)
        Button(ButtonClickAction(3, onQuit), null, ButtonContent.SECOND, composer, 0)
        // Only the share button gets a background. The colour is an opaque ARGB value, alpha FF.
        Button(ButtonClickAction(4, onShare), background(T.i_2.b, 0xFF3F51B5.toInt()), ButtonContent.THIRD, composer, 0)
    }
}
