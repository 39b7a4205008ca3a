package app.game

import com.torvivia.kukukube.presentation.game.GameFragment
import kotlin.coroutines.Continuation

/** Shows each new UI state by composing the game screen again. */
class GameStateRenderAction(
    private val fragment: GameFragment,
    completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        fragment.binding?.composeView?.recompose()
    }
}
