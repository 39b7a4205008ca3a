package core

/** Logs one analytics event with its parameters. */
interface EventLogger {
    /**
     * Values may be null. How each type is stored is up to the implementation.
     */
    fun logEvent(name: String, params: Map<String, Any?>)
}
