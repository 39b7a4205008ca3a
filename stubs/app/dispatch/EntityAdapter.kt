// Stand-in for an outside R8-merged class: a WorkManager DAO's Room insertion adapter; holds its database.
package app.dispatch

import androidx.work.impl.WorkDatabase

class EntityAdapter(@JvmField val database: WorkDatabase, @JvmField val kind: Int)
