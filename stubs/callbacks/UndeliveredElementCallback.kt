// Stand-in for a DataStore actor's onUndeliveredElement lambda: fails a message's waiting reply.
package callbacks

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

class UndeliveredElementCallback : (Any?, Any?) -> Unit {
    override fun invoke(message: Any?, cause: Any?) {
        (message as? CompletableDeferred<*>)?.completeExceptionally(cause as Throwable? ?: CancellationException("not delivered"))
    }

    companion object {
        @JvmField
        val INSTANCE = UndeliveredElementCallback()
    }
}
