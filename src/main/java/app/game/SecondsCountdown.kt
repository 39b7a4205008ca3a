/*
 * Counts the round's seconds down once per second on the view model's shared state, and calls
 * endGame when time runs out or the scope is no longer active.
 */
package app.game

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SecondsCountdown(
    private val viewModel: GameViewModel,
) {

    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive || viewModel.uiState.value.secondsLeft <= 0) {
            viewModel.endGame()
            return
        }

        delay(1000)

        while (true) {
            val uiState = viewModel.uiState.value
            val secondsLeft = viewModel.uiState.value.secondsLeft
            val newSecondsLeft = if (secondsLeft - 1 < 0) {
                0
            } else {
                secondsLeft - 1
            }
            // compareAndSet fails if something else replaced the state in the meantime, such as a
            // new board resetting secondsLeft; the loop then rereads the state and retries without
            // waiting.
            if (viewModel._uiState.compareAndSet(
                    uiState,
                    uiState.copy(secondsLeft = newSecondsLeft),
                )
            ) {
                if (!scope.isActive) {
                    viewModel.endGame()
                    break
                }
                if (viewModel.uiState.value.secondsLeft > 0) {
                    delay(1000)
                } else {
                    viewModel.endGame()
                    break
                }
            }
        }
    }
}
