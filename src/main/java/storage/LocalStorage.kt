package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences; one instance is shared through the dependency graph.
 */
class LocalStorage(private val context: Context) {
    private val preferences by lazy {
        // The file is opened on first use, not at construction. The name matches the platform's
        // default preferences file.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getSharedPreferences(): SharedPreferences = preferences
}
