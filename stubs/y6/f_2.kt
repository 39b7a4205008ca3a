// Stand-ins for DivKit's BaseInputMask (renamed; g = destructedValue) and MaskChar.Dynamic (b = filter).
package y6

open class f_2(@JvmField val a: List<Any?>) {
    fun g(): List<Any?> = a
}

class a_2(@JvmField val b: Regex?)
