package app.game

import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import com.torvivia.kukukube.presentation.game.GameFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Plays the sounds of a completed level and of a game that ends, and after a game offers the
 * rewarded ad through the dialog state.
 */
class GameStateEffectAction(
    private val fragment: GameFragment,
    completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    /**
     * Null until the first state, so a game that is already over when collection starts neither
     * plays the sound nor offers the ad.
     */
    private var previous: GameState? = null

    override suspend fun invoke(state: Any?) {
        val gameState = state as GameState
        val viewModel = fragment.getViewModel()
        when {
            // Unlike GAME_OVER, this plays on every emission of LEVEL_COMPLETED, since previous is
            // not checked.
            gameState == GameState.LEVEL_COMPLETED -> ShareChannelCallback(fragment, 1).invoke(R.raw.level_completed)
            // Only on the change into GAME_OVER; a repeated GAME_OVER does nothing.
            gameState == GameState.GAME_OVER && previous != null && previous != GameState.GAME_OVER -> {
                ShareChannelCallback(fragment, 1).invoke(R.raw.game_over)
                viewModel._uiState.update { it.copy(showingDialogType = DialogType.REWARDED_AD_OFFER) }
            }
            // A new game starts without a dialog left over from the last one.
            gameState == GameState.PLAYING && previous == GameState.GAME_OVER -> viewModel.dismissDialog()
        }
        // Updated after the checks, which compare against the state before this one.
        previous = gameState
    }
}
