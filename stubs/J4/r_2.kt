// Stand-ins for Crashlytics internals (renamed): CrashlyticsCore (d start time, o workers, log), its workers, the breadcrumb handler and the write-to-log task.
package J4

import java.util.concurrent.Executor

class r_2(@JvmField val d: Long, @JvmField val o: Workers) {
    @JvmField val log = ArrayList<String>()
}

class Workers(@JvmField val a: Worker)

class Worker(private val executor: Executor) {
    fun a(task: Runnable) = executor.execute(task)
}

class p_2(@JvmField val a: r_2)

// writeToLog(timestamp, message) as a task.
class q_2(private val core: r_2, private val time: Long, private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        synchronized(core.log) { core.log.add("$time $message") }
    }
}
