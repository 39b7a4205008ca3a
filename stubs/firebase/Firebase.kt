// Stand-ins for Firebase's Tasks.forResult holder (real call) and FirebaseApp (context + persistence key).
package firebase

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.Task

object TaskHelper {
    @JvmStatic
    fun forResult(value: Any?): Task<Any?> = Tasks.forResult(value)
}

class AppInstance(@JvmField val context: Context, private val key: String) {
    @JvmField
    var deleted = false

    fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }

    fun persistenceKey(): String = key
}
