// Stand-in for FirebaseApp (context + persistence key).
package firebase

import android.content.Context

class AppInstance(@JvmField val context: Context, private val key: String) {
    @JvmField
    var deleted = false

    fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }

    /**
     * Returns the given key unchanged, whereas FirebaseApp encodes its app name and application
     * ID.
     */
    fun persistenceKey(): String = key
}
