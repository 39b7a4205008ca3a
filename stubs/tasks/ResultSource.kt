// Stand-in for a play-services-tasks TaskCompletionSource subclass (renamed): pending is its task.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class ResultSource : TaskCompletionSource<Any?>() {
    val pending: Task<Any?> get() = task
}
