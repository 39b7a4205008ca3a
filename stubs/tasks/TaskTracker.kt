// Stand-in for play-services-base's pending-task tracker (renamed): a map of pending task sources.
package tasks

import completion.TaskHandle
import java.util.Collections
import java.util.WeakHashMap

class TaskTracker {
    @JvmField
    val pending: MutableMap<TaskHandle, Boolean> = Collections.synchronizedMap(WeakHashMap())
}
