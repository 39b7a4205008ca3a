package app.game

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvivia.kukukube.presentation.game.GameFragment

internal class GameStateCollector(
    private val fragment: GameFragment,
    private val block: suspend () -> Unit,
) {

    // Runs the block each time the fragment's view reaches the started state.
    suspend fun collect() {
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        // A view lifecycle already destroyed never reaches started again, so the block would never
        // run and the call would only suspend.
        if (viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            // repeatOnLifecycle cancels the block on stop and restarts it on the next start,
            // suspending until the lifecycle is destroyed.
            viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }
}
