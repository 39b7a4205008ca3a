package app.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The part of the game's UI state that one collector follows, chosen by [kind]:
 * - 0 → the dialog to show
 * - 1 → the whole state
 * - else → the game state
 */
class StateFlowMapper(private val source: StateFlow<GameUiState>, private val kind: Int) : Flow<Any> {
    /**
     * Passes on every source value, even when the chosen part is unchanged, so collectors must
     * tolerate repeats.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect {
            collector.emit(
                when (kind) {
                    0 -> it.showingDialogType
                    1 -> it
                    else -> it.gameState
                },
            )
        }
    }
}
