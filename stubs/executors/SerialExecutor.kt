// Stand-in for WorkManager's SerialExecutorImpl under a renamed name: the real one.
package executors

typealias SerialExecutor = androidx.work.impl.utils.SerialExecutorImpl
