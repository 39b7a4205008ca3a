// Stand-ins for WorkManager (renamed): WorkManagerImpl's parts (r_2: c configuration, d database, f schedulers) and Schedulers.schedule (h_2.b, the real one).
package t2

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

class r_2(@JvmField val c: Configuration, @JvmField val d: WorkDatabase, @JvmField val f: List<Scheduler>)

object h_2 {
    @JvmStatic
    fun b(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database, schedulers)
}
