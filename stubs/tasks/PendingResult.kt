// Stand-in names for play-services-tasks' Task and TaskCompletionSource (renamed): the real classes.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

typealias PendingResult = Task<Any?>

class ResultSource : TaskCompletionSource<Any?>() {
    val pending: PendingResult get() = task
}
