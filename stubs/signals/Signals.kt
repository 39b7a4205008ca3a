// Stand-ins for kotlinx-coroutines' SendChannel/Channel<Unit> (renamed): offer() queues a signal.
package signals

import java.util.concurrent.ConcurrentLinkedQueue
import units.Token

interface SignalTarget {
    fun offer(token: Token): Boolean
}

open class SignalSource : SignalTarget {
    @JvmField
    val signals = ConcurrentLinkedQueue<Token>()

    override fun offer(token: Token): Boolean = signals.offer(token)
}
