/*
 * Like the effect collector, but uses StateFlowMapper variant 1 and hands the flow to
 * GameStateRenderAction instead.
 */
package app.game

import com.torvivia.kukukube.presentation.game.GameFragment
import l8.O_2

class GameFragmentStateCollector(
    private val fragment: GameFragment
) {
    suspend fun collect() {
        val stateFlow = fragment.getViewModel().uiState
        val flow = O_2.g(StateFlowMapper(stateFlow, 1))
        O_2.f(flow, GameStateRenderAction(fragment, null))
    }
}
