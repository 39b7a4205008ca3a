// Stand-in for OkHttp's Util.threadFactory lambda (renamed): named threads.
package C8

import java.util.concurrent.ThreadFactory

class b_2(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(task: Runnable) = Thread(task, name).also { it.isDaemon = daemon }
}
