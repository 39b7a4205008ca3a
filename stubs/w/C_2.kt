// Stand-in for Compose foundation's FocusableNode (renamed): a modifier node.
package w

open class C_2 : T.k_2()
