/*
 * Drives the game screen through its dialogs and ad paths and checks each outcome against the
 * analytics events held in FirebaseAnalytics.shared. Each test opens a game with openGame, then
 * triggers one path: a game end, a pro-mode start, a share, or a board switch. It then reads the
 * shown dialog's views, the view model's uiState and the recorded event names and parameters. The
 * shared event list is cleared as each test instance is built, so every test sees only its own
 * events.
 */
package app.game

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import app.cleandialog.TapToCleanDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvivia.core.util.ShareLinkResultReceiver
import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import com.torvivia.kukukube.presentation.game.GameFragment
import com.torvivia.kukukube.presentation.game.idle
import com.torvivia.kukukube.presentation.game.openGame
import com.yandex.mobile.ads.interstitial.InterstitialAd
import kotlinx.coroutines.flow.update
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameDialogsAndAdsTest {
    /**
     * The list is shared, but JUnit builds a new instance for each test, so clearing it here keeps
     * counts per test. The single show_rewarded_ad counted later depends on this.
     */
    private val events = FirebaseAnalytics.shared.events.apply { clear() }
    private fun names() = events.map { it.first }
    /**
     * Reads from the newest event with that name, so a repeated event reports its latest values.
     * It throws NoSuchElementException if the event never fired, and gives null when that event
     * has no parameter map.
     */
    private fun param(event: String, key: String) = events.last { it.first == event }.second?.get(key)
    /**
     * Gives null when no dialog is shown. The cast throws if a dialog of another type is showing.
     */
    private fun GameFragment.dialog() = shownDialog as TapToCleanDialog?
    private fun GameFragment.view(id: Int) = dialog()!!.requireView().requireViewById<TextView>(id)

    @Test
    fun gameOverOffersTheRewardedAd() {
        // A non-pro game opens with no warning dialog, so the first dialog seen is the one endGame
        // raises.
        val f = openGame(false)
        val vm = f.getViewModel()
        vm.endGame(); idle()
        assertEquals("Watch an ad to keep playing?", f.view(R.id.dialog_message_text).text.toString())
        assertTrue("ask_for_view_rewarded_ads" in names())
        // Accepting the offer must close the dialog, resume play and log all three reward events.
        f.view(R.id.dialog_button_positive).performClick(); idle()
        assertNull(f.dialog())
        assertEquals(GameState.PLAYING, vm.uiState.value.gameState)
        assertTrue(names().containsAll(listOf("view_rewarded_ads", "show_rewarded_ad", "rewarded_ad_earned")))
        assertNotNull(f.rewardedInterstitialAd)

        // A second game end shows the offer again. Declining leaves the game over, and
        // show_rewarded_ad stays at one, so declining showed no ad.
        vm.endGame(); idle()
        f.view(R.id.dialog_button_negative).performClick(); idle()
        assertNull(f.dialog())
        assertEquals(GameState.GAME_OVER, vm.uiState.value.gameState)
        assertEquals(1, names().count { it == "show_rewarded_ad" })
    }

    @Test
    fun proModeWarning() {
        val f = openGame(true)
        assertEquals("Pro mode", f.view(R.id.dialog_small_message_text).text.toString())
        assertEquals(View.GONE, f.view(R.id.dialog_button_negative).visibility)
        // The warning cannot be dismissed by back or an outside touch. With the negative button
        // gone, the positive button is the only way out.
        assertFalse(shadowOf(f.dialog()!!.requireDialog()).isCancelable)
    }

    @Test
    fun shareLogsTheChosenChannel() {
        val f = openGame(false)
        val activity = f.requireActivity()
        // Registers a resolver for ACTION_CHOOSER so the chooser the share action starts resolves
        // under Robolectric.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        ShareDialogAction(f, f.getViewModel().uiState.value, 0).invoke()
        assertEquals(false, param("show_dialog_share", "is_pro"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // FLAG_NO_CREATE only looks up an existing PendingIntent, so this fetches the one the
        // share action registered for ShareLinkResultReceiver. Had the action not made it, pi
        // would be null and the send below would throw.
        val pi = PendingIntent.getBroadcast(activity, 0, Intent(activity, ShareLinkResultReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        // Sending EXTRA_CHOSEN_COMPONENT stands in for the chooser reporting the picked app. Its
        // package name is what share_channel records.
        pi.send(activity, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "Share")))
        idle()
        assertEquals("com.whatsapp", param("share_app_completed", "share_channel"))
    }

    @Test
    fun interstitialIntervalRule() {
        val f = openGame(false)
        val prefs = f.getViewModel().settings.localDataSource.store.getSharedPreferences()
        val now = System.currentTimeMillis()
        // Two cases: the last full-screen ad was shown now, or 120,001 ms ago. Events pile up
        // across both runs, so the check relies on the first run adding no show_interstitial_ad.
        for (last in listOf(now, now - 120_001)) {
            prefs.edit().putLong("most_recent_time_showed_fullscreen_ad", last).commit()
            // The score is set to 5 each time so that the reset to 0 can be seen whether or not an
            // ad is shown.
            f.getViewModel()._uiState.update { it.copy(score = 5) }
            GameFragmentSwitchAction(f, 5).invoke(); idle()
            assertEquals(0, f.getViewModel().uiState.value.score)
            assertEquals(last != now, "show_interstitial_ad" in names())
        }
        // Showing the ad in the second run rewrites the stored time to the current clock.
        assertTrue(prefs.getLong("most_recent_time_showed_fullscreen_ad", 0) >= now)
    }

    @Test
    fun countryPicksTheInterstitialSource() {
        val f = openGame(false)
        // The SIM country picks the ad source. For "ru" the adapter's owner is a Yandex
        // InterstitialAd and there is no delegate; for "de" a delegate is set. Both choices are
        // logged under is_yandex_supported_country.
        for (country in listOf("ru", "de")) {
            shadowOf(f.requireContext().getSystemService(TelephonyManager::class.java)).setSimCountryIso(country)
            (GameFragmentSwitchAction(f, 16).invoke() as AdLoadAction).load()
            assertEquals(country == "ru", f.adAdapter!!.owner is InterstitialAd)
            assertEquals(country != "ru", f.adAdapter!!.delegate != null)
            assertEquals(country, param("is_yandex_supported_country", "detected_country"))
            assertEquals(country == "ru", param("is_yandex_supported_country", "is_supported"))
        }
    }
}
