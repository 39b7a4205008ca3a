// Stand-in for a merged WorkManager Runnable (renamed), kind 0: cancels the unfinished work of an id and of the
// work that depends on it, then tells each scheduler to cancel the id.
package C2

import androidx.work.WorkInfo
import java.util.UUID

/**
 * kind is ignored: every instance cancels by id. WorkManager also runs the cancel in one database
 * transaction and stops running work.
 */
class b_2(private val workManager: t2.r_2, private val kind: Int, private val id: UUID) : Runnable {
    override fun run() {
        val dao = workManager.d.workSpecDao()
        val pending = ArrayDeque(listOf(id.toString()))
        while (pending.isNotEmpty()) {
            val next = pending.removeFirst()
            if (dao.getState(next)?.isFinished == false) dao.setState(WorkInfo.State.CANCELLED, next)
            pending += workManager.d.dependencyDao().getDependentWorkIds(next)
        }
        workManager.f.forEach { it.cancel(id.toString()) }
    }
}
