// Stand-in for Compose foundation's AbstractClickableNode (renamed): v = onClick.
package w

open class s_2(val v: () -> Any?)
