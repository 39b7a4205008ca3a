// Stand-in for DivKit's expressions (Expression, ExpressionResolver, MutableExpressionList): evaluated by a resolver.
package expression

interface Resolver

fun interface Expression {
    fun evaluate(resolver: Resolver): Any?
}

class ExpressionList(private val items: List<Expression>) {
    fun evaluate(resolver: Resolver): List<Any?> = items.map { it.evaluate(resolver) }
}
