// Stand-in for DivKit's BindingContext: holds the expression resolver.
package render

import expression.Resolver

class RenderContext(@JvmField val resolver: Resolver)
