// Stand-in for the stdlib's List.firstOrNull under an R8 name.
package lists

object ListUtils {
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
