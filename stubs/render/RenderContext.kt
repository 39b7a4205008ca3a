// Stand-in name for DivKit's BindingContext (B6.k_2).
package render

typealias RenderContext = B6.k_2
