// Stand-in for kotlinx.coroutines' Job under a renamed name: the real Job.
package jobs

typealias CancelHandle = kotlinx.coroutines.Job
