// Stand-in for Remote Config's parameter handler: the active and default caches, the listeners told of
// active values, and the log line for a key found in neither cache.
package config

import android.util.Log
import rcconfig.CachedConfigStore
import rcconfig.ConfigSnapshot

class ConfigValueHandler(
    @JvmField val activeCache: CachedConfigStore,
    @JvmField val defaultCache: CachedConfigStore,
) {
    @JvmField
    val listeners = mutableListOf<(String, ConfigSnapshot?) -> Unit>()

    fun notifyListeners(key: String, snapshot: ConfigSnapshot?) {
        listeners.forEach { it(key, snapshot) }
    }

    companion object {
        @JvmStatic
        fun logMissingValue(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
