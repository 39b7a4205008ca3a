// Merged holder (renamed): DivKit's DivBorder.isConstantlyEmpty (g0), Compose's dimensionResource in dp (M), and the
// game's own game-screen composable (d).
package a

object a_2 {
    @JvmStatic
    fun g0(border: G7.I5_2): Boolean = border.d == null && border.c.v == false

    /** The game screen: the top bar, the play/pause button and, once a board is drawn, the board. */
    @JvmStatic
    fun d(
        uiState: app.game.GameUiState,
        onCellClicked: (Int, Int) -> Unit,
        safelyNavigateUp: () -> Unit,
        getTimeTextColor: (Int) -> Any?,
        toggleGameState: () -> Unit,
        composer: H.p_2,
        changed: Int,
    ) {
        com.bumptech.glide.c_2.b(uiState.score, uiState.secondsLeft, safelyNavigateUp, getTimeTextColor, T.i_2.b, composer, 0)
        // Between games (before the first one too) the button reads "Start".
        val between = uiState.gameState == com.torvivia.kukukube.domain.model.GameState.GAME_OVER
        com.bumptech.glide.d_2.a(uiState.gameState, between, toggleGameState, T.i_2.b, composer, 0)
        val board = uiState.board ?: return
        val enabled = uiState.gameState == com.torvivia.kukukube.domain.model.GameState.PLAYING
        Z7.a_2.c(board, uiState.boardSize, uiState.gameState, enabled, onCellClicked, T.i_2.b, composer, 0)
    }

    @JvmStatic
    fun M(id: Int, composer: H.p_2): Float {
        val res = composer.parent.context.resources
        return res.getDimension(id) / res.displayMetrics.density
    }
}
