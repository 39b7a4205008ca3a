// Stand-in for DivKit's expressions (Expression, MutableExpressionList) evaluated by its ExpressionResolver (u7.h_2).
package expression

typealias Resolver = u7.h_2

fun interface Expression {
    fun evaluate(resolver: Resolver): Any?
}

class ExpressionList(private val items: List<Expression>) {
    fun evaluate(resolver: Resolver): List<Any?> = items.map { it.evaluate(resolver) }
}
