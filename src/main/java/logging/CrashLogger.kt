package logging

/** Reports a caught throwable through the app's crash reporter. */
object CrashLogger {
    @JvmStatic
    fun report(e: Throwable) = m9.CrashLogger.log(e)
}
