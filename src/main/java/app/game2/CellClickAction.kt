package app.game2

/**
 * Binds the two values so the click can be passed on as a no-argument callback.
 */
class CellClickAction(
    private val onCellClicked: (Int, Int) -> Unit,
    private val row: Int,
    private val column: Int,
) : () -> Unit {
    override fun invoke() {
        // row goes first and column second.
        onCellClicked(row, column)
    }
}
