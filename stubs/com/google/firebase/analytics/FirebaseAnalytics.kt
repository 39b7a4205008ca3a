// Stand-in for Firebase Analytics (not served here): keeps each logged event with its parameters and
// writes it to Logcat, so that a run can read what was logged.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    @JvmField
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
        Log.i("FirebaseAnalytics", "Logging event: $name, params: $params")
    }

    companion object {
        @JvmField
        val shared = FirebaseAnalytics()
    }
}
