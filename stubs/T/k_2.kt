// Stand-in for Compose ui's Modifier.Node (renamed): a node of a modifier chain (b self, n attached, d/e kind sets, f parent, g child).
package T

open class k_2 {
    @JvmField var b: k_2 = this
    @JvmField var n = false
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f: k_2? = null
    @JvmField var g: k_2? = null
}
