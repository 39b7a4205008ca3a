/*
 * Thin holders that give the use cases their stores, plus an analytics repository that turns a
 * parameter map into a Bundle for Firebase.
 */
package repository

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import settings.SettingsStore
import storage.LocalStorage

class StorageRepository(@JvmField val store: LocalStorage)

class SettingsRepository(@JvmField val store: LocalStorage)

class CacheRepository(@JvmField val store: LocalStorage)

class InstallationsRepository(@JvmField val store: SettingsStore)

class AnalyticsRepository(private val analytics: FirebaseAnalytics) {
    fun logEvent(name: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            // Int, Long, Double and Boolean keep their types. Other values, Float included, go in
            // as strings, and null goes in as a null string.
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value?.toString())
            }
        }
        analytics.logEvent(name, bundle)
    }
}
