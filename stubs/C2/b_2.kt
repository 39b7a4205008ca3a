// Stand-in for a merged WorkManager Runnable (renamed), kind 0: cancels the unfinished work of an id.
package C2

import androidx.work.WorkInfo
import java.util.UUID

class b_2(private val workManager: t2.r_2, private val kind: Int, private val id: UUID) : Runnable {
    override fun run() {
        val dao = workManager.d.workSpecDao()
        if (dao.getState(id.toString())?.isFinished == false) dao.setState(WorkInfo.State.CANCELLED, id.toString())
    }
}
