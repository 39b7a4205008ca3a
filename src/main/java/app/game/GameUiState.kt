/*
 * Immutable game-screen snapshot, replaced through copy on each change; board stays null until one
 * is generated.
 */
package app.game

import app.model.BoardColors
import com.torvivia.kukukube.domain.model.GameState

data class GameUiState(
    val score: Int,
    val secondsLeft: Int,
    val boardSize: Int,
    val board: BoardColors?,
    val gameState: GameState,
    val showingDialogType: DialogType,
    val isProMode: Boolean,
    val didShowProModeWarning: Boolean,
)
