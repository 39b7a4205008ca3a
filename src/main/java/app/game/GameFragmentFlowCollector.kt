/*
 * Reads the view model's uiState, wraps it in StateFlowMapper variant 2, and passes it to O_2 with
 * a GameStateEffectAction.
 */
package app.game

import com.torvivia.kukukube.presentation.game.GameFragment
import l8.O_2

class GameFragmentFlowCollector(
    private val fragment: GameFragment
) {
    suspend fun collect() {
        val stateFlow = fragment.getViewModel().uiState
        val flow = O_2.g(StateFlowMapper(stateFlow, 2))
        O_2.f(flow, GameStateEffectAction(fragment, null))
    }
}
