// Stand-ins for Crashlytics' CrashlyticsController (and the parts it reaches), IdManager and submitAllReports' send continuation.
package crashcore

import app.dispatch.TaskDispatcher
import com.google.android.gms.tasks.Tasks
import java.io.FilenameFilter
import java.util.concurrent.Executor
import reportstore.FileStore
import tasks.CompletionSource
import tasks.PendingResult
import tasks.ResultContinuation

class CrashController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportingCoordinator: Coordinator,
    @JvmField val dataCollectionArbiter: Arbiter,
    @JvmField val workers: Workers
) {
    @JvmField
    val reportsHandled = CompletionSource()

    class Coordinator(@JvmField val reportPersistence: Any?)

    class Arbiter {
        @JvmField
        val approvalSource: Any? = CompletionSource()
    }

    class Workers(@JvmField val common: Executor)

    companion object {
        @JvmField
        val reportFilter = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}

class IdManager(private val crashlyticsInstallId: String?) {
    class InstallIds(@JvmField val crashlyticsInstallId: String?)

    fun installIds() = InstallIds(crashlyticsInstallId)
}

class SendReportsContinuation(@JvmField val kind: Int, @JvmField val owner: TaskDispatcher) : ResultContinuation {
    override fun then(settings: Any?): PendingResult {
        (owner.secondary as CrashController).reportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }
}
