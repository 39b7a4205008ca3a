// Stand-in for kotlinx.coroutines' handleCoroutineException (renamed): passes on to the real one.
package coroutines

import context.ExecutionContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

object ExceptionHandling {
    @OptIn(InternalCoroutinesApi::class)
    fun handleException(context: ExecutionContext, exception: Throwable) = handleCoroutineException(context, exception)
}
