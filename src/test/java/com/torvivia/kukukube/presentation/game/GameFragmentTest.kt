/*
 * Holds openGame and idle, which other game tests import, plus tests of the game screen. The tests
 * cover board taps and score, the countdown running out, retry and quit, pause and resume, and the
 * pro-mode start. Helpers find tile rows and labels in the composed view tree and click the parent
 * of a label. The view model's uiState is read after each step.
 */
package com.torvivia.kukukube.presentation.game

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.cleandialog.TapToCleanDialog
import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState.*
import com.torvivia.kukukube.presentation.MainActivity
import com.torvivia.kukukube.presentation.home.HomeFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.SECONDS

/** Opens the game as home's navigation does; the countdown runs on Robolectric's clock. */
fun openGame(pro: Boolean): GameFragment {
    // Each call builds a new activity, so games opened in different tests share no UI.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // The primary navigation fragment must be home at this point, or the cast throws.
    HomeFragment.navigateWithProMode(host.childFragmentManager.primaryNavigationFragment as HomeFragment, pro)
    idle()
    // After idle, the navigation host's primary fragment is the game screen.
    return host.childFragmentManager.primaryNavigationFragment as GameFragment
}

/**
 * With no argument, it runs queued work once without moving the clock. With n > 0, it advances the
 * clock one second n times, so a per-second countdown ticks once per step; for example, idle(3)
 * gives three ticks.
 */
fun idle(seconds: Long = 0) = repeat(seconds.toInt().coerceAtLeast(1)) { ShadowLooper.idleMainLooper(if (seconds > 0) 1 else 0, SECONDS) }

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    private val GameFragment.state get() = getViewModel().uiState.value
    private fun GameFragment.views(): List<View> = binding!!.composeView.let { s -> (0 until s.childCount).map(s::getChildAt) }
    private fun kids(v: View) = (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList()
    private fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else kids(v).flatMap(::texts)
    private fun GameFragment.text(s: String) = views().flatMap(::texts).firstOrNull { it.text.toString() == s }
    private fun GameFragment.click(s: String) { (text(s)!!.parent as View).performClick(); idle() }
    /**
     * Tile rows are the child groups whose children are all plain View instances. Text and button
     * groups are filtered out.
     */
    private fun GameFragment.tiles() = views().map(::kids).filter { r -> r.isNotEmpty() && r.all { it.javaClass == View::class.java } }
    /**
     * Picks row (baseHue + dRow) mod the row count in column boardBaseColor. A dRow of 0 hits the
     * bright tile; on a 2x2 board a dRow of 1 hits the other row.
     */
    private fun GameFragment.tap(dRow: Int) = state.board!!.run { tiles().let { it[(baseHue + dRow) % it.size][boardBaseColor].performClick() }; idle() }
    private fun color(v: View) = (v.background as ColorDrawable).color

    @Test
    fun boardTapsAndScore() {
        val f = openGame(false)
        val board = f.state.board!!
        val tiles = f.tiles()
        assertEquals(listOf(2, 2), tiles.map { it.size })
        // Exactly one tile differs from the base background, and that tile is the bright one.
        assertEquals(listOf(board.boardBrightColor), tiles.flatten().map(::color).filter { it != board.baseBackground })
        assertEquals(board.boardBrightColor, color(tiles[board.baseHue][board.boardBaseColor]))
        assertNotNull(f.text("Score: 0"))
        // A wrong tile scores nothing and keeps the same board instance.
        f.tap(1)
        assertEquals(0, f.state.score)
        assertSame(board, f.state.board)
        f.tap(0)
        assertEquals(PLAYING, f.state.gameState)
        assertNotNull(f.text("Score: 1"))
        // One point grows the board to three rows.
        assertEquals(3, f.tiles().size)
    }

    @Test
    fun timeRunsOutThenRetryAndQuit() {
        val f = openGame(false)
        assertEquals(Color.BLACK, f.text("60")!!.currentTextColor)
        f.tap(0); f.tap(0)
        // Seventy seconds run past the 60-second countdown.
        idle(70)
        assertEquals(GAME_OVER, f.state.gameState)
        assertEquals(Color.RED, f.text("0")!!.currentTextColor)
        // The best score is stored in the default preferences file.
        assertEquals(2, f.requireContext().run { getSharedPreferences(packageName + "_preferences", 0) }.getInt("shared_preferences_high_score", 0))
        assertNotNull(f.text("Score: 2 Best: 2"))
        f.click("RETRY")
        // Retry resets the state to playing, score 0 and 60 seconds, and closes the dialog.
        assertEquals(listOf(PLAYING, 0, 60, null), f.state.run { listOf(gameState, score, secondsLeft, f.shownDialog) })
        f.getViewModel().endGame(); idle()
        val nav = NavHostFragment.findNavController(f)
        f.click("QUIT")
        assertEquals(R.id.home, nav.currentDestination!!.id)
    }

    @Test
    fun pauseAndResume() {
        val f = openGame(false)
        // The second composed child is the pause and resume control.
        f.views()[1].performClick(); idle()
        val left = f.state.secondsLeft
        idle(5)
        assertEquals(listOf(PAUSED, left), listOf(f.state.gameState, f.state.secondsLeft))
        // While paused, tiles have no click listeners.
        assertFalse(f.tiles()[0][0].hasOnClickListeners())
        f.views()[1].performClick(); idle(3)
        assertEquals(PLAYING, f.state.gameState)
        assertTrue(f.state.secondsLeft < left)
    }

    @Test
    fun proModeGame() {
        val f = openGame(true)
        assertTrue(f.isProModeEnabled() && f.state.isProMode)
        // A pro game shows its warning first and has no board until the warning is accepted and
        // START is pressed.
        assertNull(f.state.board)
        (f.shownDialog as TapToCleanDialog).requireView().findViewById<View>(R.id.dialog_button_positive)!!.performClick(); idle()
        assertNull(f.shownDialog)
        f.click("START")
        assertEquals(listOf(PLAYING, 2, true, true), f.state.run { listOf(gameState, f.tiles().size, isProMode, didShowProModeWarning) })
        assertNull(f.shownDialog)
    }
}
