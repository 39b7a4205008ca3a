package app.game2

class ButtonClickAction(
    private val variant: Int,
    private val action: () -> Unit,
) : () -> Unit {
    // 0: navigate up, 1: toggle game state, 2: retry, 3: quit, else: share
    override fun invoke() {
        when (variant) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            else -> action()
        }
    }
}
