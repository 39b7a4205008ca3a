package app.game

import com.torvivia.kukukube.presentation.game.GameFragment
import l8.O_2

/** Shows or closes the game's dialogs as the dialog state changes. */
class GameDialogAction(private val fragment: GameFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // Kind 0 follows only the dialog type; each value goes to GameDialogHandler.
        O_2.f(O_2.g(StateFlowMapper(fragment.getViewModel().uiState, 0)), GameDialogHandler(fragment, null))
    }
}
