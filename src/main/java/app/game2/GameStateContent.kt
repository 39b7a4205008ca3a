/*
 * Captures the game state, label flag, toggle callback and modifier, and forwards them to
 * com.bumptech.glide.d_2.a with the stored flags, 1 or-ed in.
 */
package app.game2

import com.torvivia.kukukube.domain.model.GameState

class GameStateContent(
    private val gameState: GameState,
    private val showLabel: Boolean,
    private val toggleGameState: () -> Unit,
    private val modifier: T.l_2,
    private val changedFlags: Int,
) : (H.p_2, Int) -> Unit {

    override operator fun invoke(composer: H.p_2, changed: Int) {
        com.bumptech.glide.d_2.a(gameState, showLabel, toggleGameState, modifier, composer, H.d_2.N(changedFlags or 1))
    }
}
