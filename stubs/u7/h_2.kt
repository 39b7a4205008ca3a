// Stand-ins for DivKit's ExpressionResolver (renamed) and Expression: a constant expression holds v and evaluates to it.
package u7

interface h_2

open class Expression(@JvmField val v: Any?) {
    open fun a(resolver: h_2?): Any? = v
}
