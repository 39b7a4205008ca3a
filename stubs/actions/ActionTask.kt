// Stand-in for R8-merged runnable lambdas (origin unknown): runs its kind's call.
package actions

import work.JobRunner

class ActionTask(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            26 -> (target as JobRunner).job.run()
        }
    }
}
