package app.game

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the given suspending block.
 */
class CollectorContinuation(
    private val block: suspend () -> Unit
) {

    /**
     * The block runs in the calling coroutine; scope is never passed to it.
     */
    suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
