// Stand-in for an R8-merged DivKit lambda (renamed): called with the selected page, it keeps that page.
package callbacks

class OffscreenPageCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Int) -> Unit {
    @JvmField
    var position: Int = -1

    override fun invoke(position: Int) {
        this.position = position
    }
}
