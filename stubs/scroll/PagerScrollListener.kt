// Stand-in for DivKit's pager indicator (PagerIndicatorView and its strip drawer): holds a pending item and hands it on.
package scroll

class PagerScrollListener(@JvmField var pendingItem: Any?, private val onRestore: (Any) -> Unit) {
    fun restore(item: Any) = onRestore(item)
}
