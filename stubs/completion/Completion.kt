// Stand-in for play-services-tasks' OnCompleteListener (renamed, non-generic).
package completion

import com.google.android.gms.tasks.Task

interface Sink {
    fun onComplete(task: Task<Void?>?)
}
