// Stand-in for play-services-base's pending-task tracker (renamed): a map of pending task sources.
package tasks

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Collections
import java.util.WeakHashMap

class TaskTracker {
    @JvmField
    val pending: MutableMap<TaskCompletionSource<*>, Boolean> = Collections.synchronizedMap(WeakHashMap())
}
