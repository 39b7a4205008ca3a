// Stand-in for an R8-outlined string concatenation (renamed).
package text

object TextJoiner {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
