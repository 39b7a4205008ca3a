// Stand-in for Glide's Preconditions (renamed): null check.
package checks

object Checks {
    @JvmStatic
    fun notNull(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}
