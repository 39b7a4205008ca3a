// Stand-in for a runner (origin unknown) whose job is handed to a serial executor.
package work

import androidx.work.impl.utils.SerialExecutorImpl

class JobRunner(val executor: SerialExecutorImpl, val job: Runnable)
