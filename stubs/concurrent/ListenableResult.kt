// Stand-in for Guava's ListenableFuture as shaded into Google Mobile Ads (renamed): a future that runs listeners once done.
package concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface ListenableResult : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}
