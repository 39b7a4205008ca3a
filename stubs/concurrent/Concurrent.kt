// Stand-ins for a shaded Guava ListenableFuture (renamed) and an R8-merged Runnable (kind 4: the app set ID worker, which reads or makes the stored ID).
package concurrent

import android.content.Context
import app.ads.adapter.AdAdapter
import app.ads.adapter.AppSetStorageException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Future
import tasks.ResultSource

interface ListenableResult : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}

class DispatchRunnable(private val adapter: AdAdapter, private val kind: Int, private val source: ResultSource) : Runnable {
    override fun run() {
        val context = adapter.owner as Context
        val prefs = AdAdapter.getAppSetIdPreferences(context)
        try {
            var id = prefs.getString("app_set_id", null)
            if (id == null) {
                id = UUID.randomUUID().toString()
                prefs.edit().putString("app_set_id", id).commit()
            }
            AdAdapter.storeAppSetIdLastUsedTime(context)
            source.setResult(id)
        } catch (e: AppSetStorageException) {
            source.setException(e)
        }
    }
}
