/*
 * Checks game rules through the view model: how board size and brightness offset follow the score,
 * that the bright tile's color is the base color plus the offset, and that the countdown never
 * goes below zero. Taps go through the fragment's onCellClicked, and idle advances the looper
 * between steps.
 */
package app.game

import android.graphics.Color
import com.torvivia.kukukube.domain.model.GameState
import com.torvivia.kukukube.presentation.game.idle
import com.torvivia.kukukube.presentation.game.openGame
import kotlinx.coroutines.flow.update
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRulesTest {
    @Test
    fun boardGrowthBrightnessFloorAndRedCap() {
        val f = openGame(false)
        val vm = f.getViewModel()
        val seen = mutableListOf<Pair<Int, Int>>()
        // Every board read re-checks the color rule: each RGB channel of the bright tile equals
        // the base channel plus the offset.
        fun board() = vm.uiState.value.board!!.apply {
            // Each channel of the bright tile is the base one plus the offset, so none passed 255.
            for (ch in listOf(Color::red, Color::green, Color::blue)) assertEquals(ch(baseBackground) + vm.brightnessOffset, ch(boardBrightColor))
        }
        // Seventeen correct taps, recording size and offset before each one. Score 0 gives size 2
        // and offset 105; each size step cuts the offset by 18, down to 33 at size 6, then 22 at
        // size 7.
        repeat(17) {
            seen += vm.uiState.value.boardSize to vm.brightnessOffset
            board().run { f.onCellClicked(baseHue, boardBaseColor) }; idle()
        }
        assertEquals(listOf(2, 3, 4, 4, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 7, 7), seen.map { it.first })
        assertEquals(listOf(105, 87, 69, 69, 51, 51, 51, 51, 51, 33, 33, 33, 33, 33, 33, 22, 22), seen.map { it.second })
        // Jumping the score to 14 shows that the tap to 15 gives size 7 and offset 22 straight
        // from the score, not from the taps played.
        vm._uiState.update { it.copy(score = 14) }
        board().run { f.onCellClicked(baseHue, boardBaseColor) }; idle()
        assertEquals(listOf(15, 7, 22), vm.uiState.value.run { listOf(score, boardSize, vm.brightnessOffset) })
        // Forty restarts re-check the color rule on freshly drawn boards.
        repeat(40) { vm.startGame(); board() }
    }

    @Test
    fun countdownClampedAtZero() {
        val vm = openGame(false).getViewModel()
        // With the counter already at zero, three more simulated seconds must leave it at zero and
        // end the game.
        vm._uiState.update { it.copy(secondsLeft = 0) }
        idle(3)
        assertEquals(0, vm.uiState.value.secondsLeft)
        assertEquals(GameState.GAME_OVER, vm.uiState.value.gameState)
    }
}
