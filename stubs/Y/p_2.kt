// Stand-in for Compose ui's FocusTargetNode (renamed) and its FocusProperties (a = canFocus).
package Y

open class p_2 : T.k_2() {
    @JvmField var q = FocusProperties()
    @JvmField var focused = false

    fun n0() = q
}

class FocusProperties {
    @JvmField var a = true
}
