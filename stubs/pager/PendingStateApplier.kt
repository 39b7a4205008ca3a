// Stand-in for a widget (origin unknown) that applies a pending state when posted.
package pager

class PendingStateApplier(var state: Any?) {
    var pending = false
    var appliedState: Any? = null

    fun applyState(state: Any?, animate: Boolean) {
        appliedState = state
    }
}
