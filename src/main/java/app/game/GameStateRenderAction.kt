package app.game

import com.torvivia.kukukube.presentation.game.GameFragment
import kotlin.coroutines.Continuation

/**
 * Shows each new UI state by composing the game screen again, on the next pass of the main loop as Compose
 * does: a state is emitted before the code that set it has finished (endGame saves the best score after).
 */
class GameStateRenderAction(
    private val fragment: GameFragment,
    completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        // Nothing happens once the binding or view is gone. Posting defers recompose until the
        // code that set the state has finished.
        fragment.binding?.composeView?.let { it.post(it::recompose) }
    }
}
