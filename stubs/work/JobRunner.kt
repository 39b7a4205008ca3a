// Stand-in for a runner (origin unknown) whose job is handed to a serial executor.
package work

import executors.SerialExecutor

class JobRunner(val executor: SerialExecutor, val job: Runnable)
