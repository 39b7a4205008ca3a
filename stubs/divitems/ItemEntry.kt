// Stand-in for DivKit's DivItemBuilderResult: a div with its expression resolver.
package divitems

import expression.Expression
import expression.Resolver

class ItemEntry(@JvmField val div: Div, @JvmField val resolver: Resolver) {
    fun interface Div { fun value(): Base }
    fun interface Base { fun getVisibility(): Expression }
}
