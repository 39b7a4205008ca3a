/*
 * Renders the game's button and board-cell content into a ComposeView and inspects the child views
 * it produces. The retry button shows its label and counts clicks. The status button swaps between
 * pause and play icons, or a label, when its inputs change and the view recomposes. A board cell
 * shows its color and reports its position when clicked.
 */
package app.game2

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.ui.platform.ComposeView
import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import compose.ComposableLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameComposeContentTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The button's content sits one level down: the first child of the first child, either a
     * TextView or an ImageView.
     */
    private fun ComposeView.buttonChild() = (getChildAt(0) as ViewGroup).getChildAt(0)

    /**
     * Compares pixels with sameAs, so a separately loaded copy of the same drawable still matches.
     * The cast throws if either drawable is not a BitmapDrawable.
     */
    private fun ImageView.shows(id: Int) =
        (drawable as BitmapDrawable).bitmap.sameAs((context.getDrawable(id) as BitmapDrawable).bitmap)

    @Test
    fun retryButtonShowsItsLabelAndItsClickReachesTheHandler() {
        var retries = 0
        val view = ComposeView(context)
        // The click handler counts retries, so a single performClick on the outer child must raise
        // the count to exactly one.
        view.setContent(ComposableLambda(1, { c, _ -> Button(ButtonClickAction(2) { retries++ }, null, ButtonContent.FIRST, c, 0) }, true))

        val label = view.buttonChild() as TextView
        assertEquals("RETRY", label.text.toString())
        assertEquals(a0.r_2.c, label.currentTextColor)
        view.getChildAt(0).performClick()
        assertEquals(1, retries)
    }

    @Test
    fun statusButtonShowsPauseOrPlayIconOrLabelAndRecomposes() {
        var state = GameState.PLAYING
        var showLabel = false
        val view = ComposeView(context)
        // The content lambda reads state and showLabel when it runs, so changing them and calling
        // recompose rebuilds the button from the new values.
        view.setContent { c, _ -> Button({}, null, GameStatusButtonContent(showLabel, state), c, 0) }

        val pause = view.buttonChild() as ImageView
        assertTrue(pause.shows(R.drawable.ic_pause))
        assertFalse(pause.shows(R.drawable.ic_play))
        assertEquals("Pause or resume", pause.contentDescription)
        // The icon's width is 24 dp converted to pixels with rounding, for example 24 px at
        // density 1.0.
        assertEquals(Math.round(24 * context.resources.displayMetrics.density), pause.layoutParams.width)

        state = GameState.PAUSED
        view.recompose()
        // Recomposing replaces the icon rather than adding a second child.
        assertEquals(1, view.childCount)
        assertTrue((view.buttonChild() as ImageView).shows(R.drawable.ic_play))

        showLabel = true
        view.recompose()
        assertEquals("START", (view.buttonChild() as TextView).text.toString())
    }

    @Test
    fun boardCellClickPassesItsPosition() {
        var clicked: Pair<Int, Int>? = null
        val view = ComposeView(context)
        // The action holds 3 and 5 and hands them to the lambda when the cell is clicked.
        val onCell = CellClickAction({ a, b -> clicked = a to b }, 3, 5)
        view.setContent { c, _ -> Box(clickable(background(T.i_2.b, 0xFF336699.toInt()), onCell), c, 0) }

        val cell = view.getChildAt(0)
        // The cell's background is a plain ColorDrawable carrying the opaque color given to
        // background.
        assertEquals(0xFF336699.toInt(), (cell.background as ColorDrawable).color)
        cell.performClick()
        assertEquals(3 to 5, clicked)
    }
}
