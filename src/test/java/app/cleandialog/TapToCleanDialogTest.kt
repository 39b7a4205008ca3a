/*
 * Robolectric tests for TapToCleanDialog. Each test fills a DialogBuilder, sets it as the dialog's
 * params and shows the dialog through showSingle on a started FragmentActivity. It then idles the
 * main looper so the fragment transaction and dialog creation finish before the asserts run. The
 * tests read back texts, visibility, window width, cancelability and click results. The shared
 * clicks list records the order in which callbacks fire, and a null fragment lookup by tag shows
 * that the dialog is gone.
 */
package app.cleandialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TapToCleanDialogTest {
    /**
     * setup() drives the activity through create, start and resume. JUnit builds a new instance of
     * this class for each test, so each test gets its own activity.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * This is a getter rather than a stored value because recreate() swaps in a new activity, and
     * later lookups must use the new fragment manager.
     */
    private val activity get() = controller.get()
    private val clicks = mutableListOf<String>()

    private fun show(params: DialogBuilder): TapToCleanDialog {
        val dialog = TapToCleanDialog()
        dialog.params = params
        dialog.showSingle(activity.supportFragmentManager)
        // showSingle only queues the fragment transaction on the main looper. Without idling it,
        // requireView and the window would not exist yet.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun TapToCleanDialog.view(id: Int) = requireView().requireViewById<TextView>(id)
    /**
     * Null means the dialog fragment has been removed, whether it dismissed itself or a click
     * dismissed it.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentByTag("TapToCleanDialogFragment")

    @Test
    fun recreatedWithoutParamsItClosesItself() {
        show(DialogBuilder().apply { onDismiss = { clicks += "dismiss" } })
        // The fragment restored after recreation has no params. The test expects it to remove
        // itself and fire the old onDismiss exactly once.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(shown())
        assertEquals(listOf("dismiss"), clicks)
        // Shown without params, it reaches onResume before its own dismissal runs.
        TapToCleanDialog().showSingle(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        assertNull(shown())
    }

    @Test
    fun resourcesAndBothButtons() {
        // The title goes to the small message view and the message goes to the main text view. The
        // uppercase flag applies only to the positive label.
        val dialog = show(DialogBuilder().apply {
            titleRes = R.string.game_pro_mode_title
            messageRes = R.string.game_rewarded_offer_message
            primaryTextRes = R.string.game_watch_ad
            positiveUppercase = true
            onPrimaryClick = { clicks += "primary" }
            secondaryTextRes = R.string.game_no_thanks
            onSecondaryClick = { clicks += "secondary" }
            onDismiss = { clicks += "dismiss" }
            sizePx = 60
            cancelable = false
        })
        assertEquals("Pro mode", dialog.view(R.id.dialog_small_message_text).text.toString())
        assertEquals("Watch an ad to keep playing?", dialog.view(R.id.dialog_message_text).text.toString())
        assertEquals("WATCH AD", dialog.view(R.id.dialog_button_positive).text.toString())
        assertEquals("No thanks", dialog.view(R.id.dialog_button_negative).text.toString())
        // sizePx is taken off both sides: with sizePx 60 the width is the screen width minus 120,
        // so a 1080 px screen gives 960.
        assertEquals(activity.resources.displayMetrics.widthPixels - 120, dialog.requireDialog().window!!.attributes.width)
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable)
        dialog.view(R.id.dialog_button_negative).performClick()
        ShadowLooper.idleMainLooper()
        // The secondary callback runs before onDismiss, and the dialog is then removed.
        assertEquals(listOf("secondary", "dismiss"), clicks)
        assertNull(shown())
    }

    @Test
    fun plainTextAndExtraAction() {
        val dialog = show(DialogBuilder().apply {
            message = "Plain text"
            showNegativeButton = false
            primaryTextRes = R.string.game_ok
            // The action registered for the positive button id replaces onPrimaryClick: only
            // "action" is recorded, and no onDismiss is set here.
            buttonActions[R.id.dialog_button_positive] = X7.ActionCallback { clicks += "action" }
            onPrimaryClick = { clicks += "primary" }
            color = 0xFF102030.toInt()
            alpha = 128
        })
        assertEquals("Plain text", dialog.view(R.id.dialog_message_text).text.toString())
        // With no title and showNegativeButton false, both the small message view and the negative
        // button are GONE.
        for (id in listOf(R.id.dialog_small_message_text, R.id.dialog_button_negative)) {
            assertEquals(View.GONE, dialog.view(id).visibility)
        }
        val background = dialog.requireDialog().window!!.decorView.background as ColorDrawable
        // alpha is applied to the ColorDrawable set as the window background.
        assertEquals(128, background.alpha)
        assertTrue(dialog.isCancelable)
        // Without sizePx the window is three quarters of the screen width, so 1080 px gives 810.
        assertEquals(activity.resources.displayMetrics.widthPixels * 3 / 4, dialog.requireDialog().window!!.attributes.width)
        dialog.view(R.id.dialog_button_positive).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("action"), clicks)
        assertNull(shown())
    }
}
