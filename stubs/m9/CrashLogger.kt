// Stand-in for a renamed crash reporter (Crashlytics' recordException): writes the throwable to the Android log.
package m9

import android.util.Log

object CrashLogger {
    @JvmStatic
    fun log(e: Throwable) {
        Log.e("CrashLogger", e.message, e)
    }
}
