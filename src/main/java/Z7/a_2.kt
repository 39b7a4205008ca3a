// Merged holder (renamed): Compose's painterResource (Y), beside the game's own board composable (c).
package Z7

import androidx.core.content.ContextCompat
import H.p_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import app.game2.CellClickAction
import app.model.BoardColors
import com.torvivia.kukukube.domain.model.GameState

object a_2 {
    @JvmStatic
    fun Y(id: Int, composer: p_2): f0.b_2 = f0.b_2(ContextCompat.getDrawable(composer.parent.context, id)!!)

    /**
     * The board: [size] rows of [size] tiles. The tile at the board's bright row and column has the bright
     * colour, the others the base colour; tiles take taps only while [enabled].
     */
    @JvmStatic
    fun c(board: BoardColors, size: Int, gameState: GameState, enabled: Boolean, onCellClicked: (Int, Int) -> Unit, modifier: T.l_2, composer: p_2, changed: Int) {
        val tile = 280f / size
        for (row in 0 until size) {
            Row(modifier, composer) {
                for (column in 0 until size) {
                    val bright = row == board.baseHue && column == board.boardBaseColor
                    var cell = background(b_2.e(b_2.b(T.i_2.b, tile), tile), if (bright) board.boardBrightColor else board.baseBackground)
                    if (enabled) cell = clickable(cell, CellClickAction(onCellClicked, row, column))
                    Box(cell, it, 0)
                }
            }
        }
    }
}
