// Stand-in for Crashlytics' Logger: writes to the Android log under "FirebaseCrashlytics".
package crashlog

import android.util.Log

class CrashLogger {
    fun canLog(level: Int): Boolean = Log.isLoggable(TAG, level)

    fun debug(message: String) {
        if (canLog(Log.DEBUG)) Log.d(TAG, message)
    }

    fun error(message: String, error: Throwable?) {
        if (canLog(Log.ERROR)) Log.e(TAG, message, error)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val INSTANCE = CrashLogger()
    }
}
