// Stand-in for kotlinx.coroutines' callUndeliveredElementCatchingException: calls the callback, returns what it threw.
package delivery

object UndeliveredElements {
    fun callCatching(callback: (Any?) -> Any?, element: Any?, previous: Throwable?): Throwable? =
        try {
            callback(element)
            previous
        } catch (e: Throwable) {
            // Wraps the error in a plain RuntimeException, where kotlinx.coroutines uses
            // UndeliveredElementException.
            previous?.apply { addSuppressed(e) } ?: RuntimeException("Exception in undelivered element handler for $element", e)
        }
}
