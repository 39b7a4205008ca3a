// Stand-ins for androidx.activity's ReportFullyDrawnExecutorImpl.currentRunnable holder and a task (origin unknown) R8 made static.
package runner

class PendingRunner {
    var task: Runnable? = null
}

class ActivityTask(private val action: Runnable) {
    companion object {
        fun execute(task: ActivityTask) = task.action.run()
    }
}
