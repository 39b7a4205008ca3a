// Stand-in names for play-services-tasks' Task, TaskCompletionSource and SuccessContinuation (renamed): the real classes.
package tasks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

typealias PendingResult = Task<Any?>

class ResultSource : TaskCompletionSource<Any?>() {
    val pending: PendingResult get() = task
}

typealias CompletionSource = TaskCompletionSource<Any?>

typealias ResultContinuation = SuccessContinuation<Any?, Any?>
