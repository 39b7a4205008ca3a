/*
 * Starts MainActivity under Robolectric and checks the home screen's buttons, its back-press
 * prompt and openUrl through what the activity and its nav host do. start activates an empty
 * remote config, builds a fresh activity and idles the main looper before it returns the primary
 * fragment. click finds a Compose-rendered TextView by its exact text, clicks the view's parent
 * and idles again. Store intents are checked against the Play Store details prefix plus a package
 * name, and toasts and started activities are read from Robolectric shadows.
 */
package com.torvivia.kukukube.presentation.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.cleandialog.TapToCleanDialog
import app.home.prompt.ClickHandler
import app.home.prompt.PromptState
import com.torvivia.kukukube.R
import com.torvivia.kukukube.presentation.MainActivity
import common.AppRegistry
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The home screen's buttons, back press and openUrl, as MainActivity starts them. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var activity: MainActivity
    /**
     * Prefix of each store page; the package name is appended, so store + "x" ends in id=x.
     */
    private val store = "https://play.google.com/store/apps/details?id="
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    private fun start(): HomeFragment {
        AppRegistry.getRemoteConfig().activate(JSONObject())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return host().childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /**
     * Searches depth first from compose_view only; with no match, find returns null and the !!
     * fails the test.
     */
    private fun click(home: HomeFragment, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(home.requireView().requireViewById<View>(R.id.compose_view))!!.parent as View).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun playAndProModeStartTheGame() {
        // A fresh activity is started for each label, so the second click never starts from the
        // game screen of the first.
        for ((label, pro) in listOf("Play" to false, "Pro mode" to true)) {
            click(start(), label)
            val entry = host().navController.currentBackStackEntry!!
            assertEquals(R.id.game, entry.destination.id)
            // The isProMode argument is what tells Play apart from Pro mode.
            assertEquals(pro, entry.arguments!!.getBoolean("isProMode"))
        }
    }

    @Test
    fun otherAppAndRateOpenStorePages() {
        val home = start()
        // Set after start, because start resets the config to empty; it is reset again at the end
        // for later tests.
        AppRegistry.getRemoteConfig().activate(JSONObject().put("other_app_link", "com.example.other"))
        click(home, "More games")
        assertEquals(store + "com.example.other", shadowOf(activity).nextStartedActivity.dataString)
        click(home, "Rate this game")
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate uses the app's own package name, not the config link.
        assertEquals(store + activity.packageName, rate.dataString)
        AppRegistry.getRemoteConfig().activate(JSONObject())
    }

    @Test
    fun backAsksOnFirstStartElseLeaves() {
        val home = start()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // On a first start with no play recorded, back shows exactly one prompt dialog instead of
        // closing the app.
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<TapToCleanDialog>().single()
        assertEquals(activity.getString(R.string.home_prompt_message),
            dialog.requireView().requireViewById<TextView>(R.id.dialog_message_text).text.toString())
        assertFalse(activity.isFinishing)
        dialog.requireView().requireViewById<View>(R.id.dialog_button_positive).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button navigates to the game, and back from there returns to home, with
        // home as the only fragment.
        assertEquals(R.id.game, host().navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val back = host().childFragmentManager.fragments
        assertTrue(back.single() is HomeFragment)
        assertFalse(activity.isFinishing)

        val again = start()
        (again.reminderViewModel.value as PromptState).didPlay = true
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openUrlWithAndWithoutAnApp() {
        val home = start()
        // Makes startActivity fail when no activity resolves the intent, so openUrl shows the
        // failure toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        home.openUrl(store, "x", ClickHandler(home, 3))
        assertEquals(activity.getString(R.string.home_open_link_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        val app = ComponentName("com.android.vending", "Store")
        // A store component that accepts https VIEW intents in the default category lets the same
        // intent resolve.
        shadowOf(activity.packageManager).addActivityIfNotPresent(app)
        shadowOf(activity.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // Cleared so that the null check below sees only toasts from the second call.
        ShadowToast.reset()
        home.openUrl(store, "x", ClickHandler(home, 3))
        assertEquals(store + "x", shadowOf(activity).nextStartedActivity.dataString)
        assertNull(ShadowToast.getLatestToast())
    }
}
