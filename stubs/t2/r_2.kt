// Stand-in for WorkManager's WorkManagerImpl parts (renamed r_2: c configuration, d database, f schedulers).
package t2

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase

class r_2(@JvmField val c: Configuration, @JvmField val d: WorkDatabase, @JvmField val f: List<Scheduler>)
