// Stand-in name for kotlin's CoroutineContext.
package context

typealias ExecutionContext = kotlin.coroutines.CoroutineContext
