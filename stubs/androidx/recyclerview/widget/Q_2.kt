// Stand-in for RecyclerView's ListUpdateCallback under its renamed members (c/e/i/k); bridges the real callback.
package androidx.recyclerview.widget

interface Q_2 : ListUpdateCallback {
    fun c(fromPosition: Int, toPosition: Int)
    fun e(position: Int, count: Int)
    fun i(position: Int, count: Int)
    fun k(position: Int, count: Int, payload: Any?)

    override fun onMoved(fromPosition: Int, toPosition: Int) = c(fromPosition, toPosition)
    override fun onInserted(position: Int, count: Int) = e(position, count)
    override fun onRemoved(position: Int, count: Int) = i(position, count)
    override fun onChanged(position: Int, count: Int, payload: Any?) = k(position, count, payload)
}
