/*
 * Drives the real MainActivity under Robolectric to check how remote-config values are read and
 * fall back, and that a game event reaches analytics with its parameters. Each test reads through
 * the registry's config, so a value activated in one test stays for the next unless it is reset;
 * for that reason start activates an empty snapshot before it builds the activity. Screen lookups
 * go through the nav host's primary navigation fragment. Each click or back press is followed by
 * idle, so that the posted navigation and dialog work runs before the asserts.
 */
package com.torvivia.kukukube.presentation.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.cleandialog.TapToCleanDialog
import app.game.GameFragmentSwitchAction
import app.home.prompt.PromptState
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvivia.kukukube.R
import com.torvivia.kukukube.presentation.MainActivity
import com.torvivia.kukukube.presentation.game.GameFragment
import common.AppRegistry
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import rcconfig.ConfigSnapshot

/** Remote-config reads and analytics logging, through the running app. */
@RunWith(RobolectricTestRunner::class)
class ConfigAndAnalyticsTest {
    /**
     * One instance from the registry, shared with the app under test, so activate here changes
     * what the app reads.
     */
    private val config = AppRegistry.getRemoteConfig()
    private lateinit var activity: MainActivity
    private fun idle() = ShadowLooper.idleMainLooper()
    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun start(): HomeFragment {
        config.activate(JSONObject())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return screen() as HomeFragment
    }

    @Test
    fun otherAppLinkFromActiveThenDefaultsThenNowhere() {
        val heard = mutableListOf<String>()
        val listener = { key: String, _: ConfigSnapshot? -> heard += key; Unit }
        // The listener is told the key on each activation that sets it; it is removed at the end
        // because the config outlives this test.
        config.valueHandler.listeners += listener
        config.activate(JSONObject().put("other_app_link", "com.example.active"))
        assertEquals("com.example.active", HomeFragment.getOtherAppLink())
        assertEquals(listOf("other_app_link"), heard)

        // With an empty active snapshot, the value comes from the default cache instead.
        config.activate(JSONObject())
        config.valueHandler.defaultCache.put(ConfigSnapshot(JSONObject().put("other_app_link", "com.example.default")))
        assertEquals("com.example.default", HomeFragment.getOtherAppLink())

        config.valueHandler.defaultCache.put(ConfigSnapshot(JSONObject()))
        ShadowLog.clear()
        // With neither source holding the key, the getter gives an empty string and logs a message
        // naming the key.
        assertEquals("", HomeFragment.getOtherAppLink())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("'other_app_link'") })
        // Only the first activation, which set the key, reached the listener; neither the empty
        // activation nor the default-cache puts did.
        assertEquals(1, heard.size)
        config.valueHandler.listeners -= listener
    }

    @Test
    fun backPressPromptReadsTheAskInterval() {
        val home = start()
        (home.reminderViewModel.value as PromptState).lastShownTimeMillis = System.currentTimeMillis() - 700_000
        // The prompt was last shown 700,000 ms ago and the interval is 800,000 ms; with these
        // numbers a back press shows the dialog and the activity keeps running.
        config.activate(JSONObject().put("should_ask_interval_in_millis", 800_000))
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(1, home.parentFragmentManager.fragments.filterIsInstance<TapToCleanDialog>().size)
        assertFalse(activity.isFinishing)

        // Back on the default interval, the same back press finishes the activity instead.
        config.activate(JSONObject())
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nonNumericAskIntervalFallsBackToTheDefault() {
        val home = start()
        (home.reminderViewModel.value as PromptState).lastShownTimeMillis = System.currentTimeMillis() - 500_000
        // A non-numeric active value is not used as the interval, and the dialog still shows at
        // 500,000 ms elapsed.
        config.activate(JSONObject().put("should_ask_interval_in_millis", "soon"))
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(1, home.parentFragmentManager.fragments.filterIsInstance<TapToCleanDialog>().size)

        config.valueHandler.defaultCache.put(ConfigSnapshot(JSONObject().put("should_ask_interval_in_millis", "later")))
        ShadowLog.clear()
        // When the default is non-numeric as well, getLong gives 0 and logs a message naming the
        // key.
        assertEquals(0L, config.getLong("should_ask_interval_in_millis"))
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("'should_ask_interval_in_millis'") })
    }

    @Test
    fun gameEventReachesAnalyticsWithItsParameters() {
        val home = start()
        // Searches the view tree depth first for the TextView labelled Pro mode, then clicks its
        // parent, which the test expects to take the click.
        fun find(v: View): View? = if (v is TextView && v.text == "Pro mode") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(home.requireView())!!.parent as View).performClick(); idle()
        val game = screen() as GameFragment
        // Stores 1 as the last full-screen ad time, so the ad check sees the last ad at the very
        // start of the epoch.
        game.getViewModel().settings.localDataSource.store.getSharedPreferences().edit()
            .putLong("most_recent_time_showed_fullscreen_ad", 1L).commit()
        // Cleared so that single below sees only the events this switch logs.
        FirebaseAnalytics.shared.events.clear()
        GameFragmentSwitchAction(game, 5).invoke(); idle()
        val params = FirebaseAnalytics.shared.events.single { it.first == "show_interstitial_ad" }.second!!
        // The event carries is_pro as true because the game was opened through Pro mode.
        assertEquals(true, params.getBoolean("is_pro"))
    }
}
