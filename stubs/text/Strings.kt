// Stand-in for an R8 string-concatenation helper (renamed).
package text

object Strings {
    @JvmStatic
    fun concat(a: String?, b: String, c: String): String = a + b + c
}
