/*
 * Stateless singleton function whose every call returns null.
 */
package app.lambda2

internal object NullInvoker : () -> Any? {
    override fun invoke(): Any? = null
}
