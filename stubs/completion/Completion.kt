// Stand-in for play-services-tasks' OnCompleteListener (renamed, non-generic); TaskHandle is the real TaskCompletionSource.
package completion

import com.google.android.gms.tasks.Task

interface Sink {
    fun onComplete(task: Task<Void?>?)
}

typealias TaskHandle = com.google.android.gms.tasks.TaskCompletionSource<*>
