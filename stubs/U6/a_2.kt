// Stand-ins for DivKit's Evaluable (renamed; b = isCacheable) and Evaluable.Binary (e = right operand, d = updateIsCacheable).
package U6

open class Evaluable {
    @JvmField var b = true
}

open class a_2(@JvmField val e: Evaluable) : Evaluable() {
    fun d(cacheable: Boolean) {
        b = b && cacheable
    }
}
