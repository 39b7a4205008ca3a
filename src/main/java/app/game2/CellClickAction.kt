package app.game2

/**
 * Binds the two values so the click can be passed on as a no-argument callback.
 */
class CellClickAction(
    private val onCellClicked: (Int, Int) -> Unit,
    private val tag2: Int,
    private val tag: Int,
) : () -> Unit {
    override fun invoke() {
        // tag2 goes first and tag second.
        onCellClicked(tag2, tag)
    }
}
