// Stand-in for an R8 enum-unboxing helper: unboxed enum values are ordinal + 1.
package enumsupport

object OrdinalHelper {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun toOrdinal(value: Int): Int = value - 1
}
