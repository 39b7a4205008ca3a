package app.model

/**
 * The colours of one board: the base colour of its tiles and the bright colour of the odd tile, which
 * stands at row [baseHue] and column [boardBaseColor].
 */
data class BoardColors(
    val baseBackground: Int,
    val baseHue: Int,
    val boardBaseColor: Int,
    val boardBrightColor: Int,
)
