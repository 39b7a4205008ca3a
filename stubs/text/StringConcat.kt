// Stand-in for an R8 outlined string-concatenation helper (four parts).
package text

object StringConcat {
    @JvmStatic
    fun concat(a: String, b: String, c: String, d: String?): String = a + b + c + d
}
