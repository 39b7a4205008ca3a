// Stand-ins for Crashlytics' CrashlyticsController (and the parts it reaches), IdManager and submitAllReports' send continuation.
package crashcore

import app.dispatch.TaskDispatcher
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.FilenameFilter
import java.util.concurrent.Executor
import reportstore.FileStore

class CrashController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportingCoordinator: Coordinator,
    @JvmField val dataCollectionArbiter: Arbiter,
    @JvmField val workers: Workers
) {
    @JvmField
    val reportsHandled = TaskCompletionSource<Any?>()

    class Coordinator(@JvmField val reportPersistence: Any?)

    class Arbiter {
        @JvmField
        val approvalSource: Any? = TaskCompletionSource<Any?>()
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

class SendReportsContinuation(@JvmField val kind: Int, @JvmField val owner: TaskDispatcher) : SuccessContinuation<Any?, Any?> {
    /**
     * Only completes reportsHandled, ignoring settings and kind; Crashlytics' continuation also
     * sends the stored reports first.
     */
    override fun then(settings: Any?): Task<Any?> {
        (owner.secondary as CrashController).reportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }
}
