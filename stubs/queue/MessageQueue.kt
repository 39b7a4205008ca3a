// Stand-in for kotlinx.coroutines' BufferedChannel and ChannelResult.Failed (renamed): a closable message queue.
package queue

import java.util.concurrent.ConcurrentLinkedQueue

class PollFailure(@JvmField val cause: Throwable?)

class MessageQueue : ConcurrentLinkedQueue<Any>() {
    @Volatile
    var closed = false
    @Volatile
    var closeCause: Throwable? = null

    fun close(cancel: Boolean, cause: Throwable?) {
        closed = true
        closeCause = cause
        if (cancel) clear()
    }

    override fun poll(): Any = super.poll() ?: PollFailure(closeCause)
}
