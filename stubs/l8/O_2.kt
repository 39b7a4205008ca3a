// Stand-in for a merged holder of kotlinx.coroutines flow operators (renamed): g = distinctUntilChanged,
// f = collect with a suspending action (a suspend lambda taking each value).
package l8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object O_2 {
    @JvmStatic
    fun <T> g(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> f(flow: Flow<T>, action: Any) {
        val block = action as suspend (T) -> Unit
        flow.collect { block(it) }
    }
}
