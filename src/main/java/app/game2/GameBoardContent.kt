/*
 * Stores board-drawing arguments so a composer can later run Z7.a_2.c with them.
 */
package app.game2

import app.model.BoardColors as Board
import com.torvivia.kukukube.domain.model.GameState

class GameBoardContent(
    private val board: Board,
    private val number: Int,
    private val gameState: GameState,
    private val enabled: Boolean,
    private val onCellClicked: (Int, Int) -> Unit,
    private val modifier: T.l_2,
    private val changedFlags: Int,
) : (H.p_2, Int) -> Unit {

    override operator fun invoke(composer: H.p_2, changed: Int) {
        // The incoming changed value is unused; the stored flags, with 1 or-ed in, go through
        // H.d_2.N.
        Z7.a_2.c(board, number, gameState, enabled, onCellClicked, modifier, composer, H.d_2.N(changedFlags or 1))
    }
}
