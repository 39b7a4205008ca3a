package app.game

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.cleandialog.TapToCleanDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import com.torvivia.kukukube.presentation.MainActivity
import com.torvivia.kukukube.presentation.game.GameFragment
import com.torvivia.kukukube.presentation.home.HomeFragment
import com.yandex.mobile.ads.interstitial.InterstitialAd
import kotlinx.coroutines.flow.update
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GameDialogsAndAdsTest {
    private val events = FirebaseAnalytics.shared.events
    private fun names() = events.map { it.first }
    private fun param(event: String, key: String) = events.last { it.first == event }.second?.get(key)
    private fun idle() = ShadowLooper.idleMainLooper()

    private fun open(pro: Boolean, country: String = "de"): GameFragment {
        events.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setSimCountryIso(country)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        HomeFragment.navigateWithProMode(host.childFragmentManager.primaryNavigationFragment as HomeFragment, pro)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as GameFragment
    }

    private fun GameFragment.dialog() = soundPlayer as TapToCleanDialog?
    private fun TapToCleanDialog.view(id: Int) = requireView().requireViewById<TextView>(id)

    @Test
    fun gameOverOffersTheRewardedAd() {
        val f = open(false)
        val vm = f.getViewModel()
        vm.endGame(); idle()
        assertEquals("Watch an ad to keep playing?", f.dialog()!!.view(R.id.dialog_message_text).text.toString())
        assertTrue("ask_for_view_rewarded_ads" in names())
        f.dialog()!!.view(R.id.dialog_button_positive).performClick(); idle()
        assertNull(f.dialog())
        assertEquals(GameState.PLAYING, vm.uiState.value.gameState)
        assertTrue(names().containsAll(listOf("view_rewarded_ads", "show_rewarded_ad", "rewarded_ad_earned")))
        assertNotNull(f.rewardedInterstitialAd)

        vm.endGame(); idle()
        f.dialog()!!.view(R.id.dialog_button_negative).performClick(); idle()
        assertNull(f.dialog())
        assertEquals(GameState.GAME_OVER, vm.uiState.value.gameState)
        assertEquals(1, names().count { it == "show_rewarded_ad" })
    }

    @Test
    fun proModeWarning() {
        val f = open(true)
        val warning = f.dialog()!!
        assertEquals("Pro mode", warning.view(R.id.dialog_small_message_text).text.toString())
        assertEquals(View.GONE, warning.view(R.id.dialog_button_negative).visibility)
        assertFalse(shadowOf(warning.requireDialog()).isCancelable)
        warning.view(R.id.dialog_button_positive).performClick(); idle()
        assertNull(f.dialog())
        assertEquals(DialogType.NONE, f.getViewModel().uiState.value.showingDialogType)
    }

    @Test
    fun shareLogsTheChosenChannel() {
        val f = open(false)
        val activity = f.requireActivity()
        val chooser = ComponentName("android", "Chooser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(chooser,
            IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        ShareDialogAction(f, f.getViewModel().uiState.value, 0).invoke()
        assertEquals(false, param("show_dialog_share", "is_pro"))
        val sender = shadowOf(activity).nextStartedActivity
            .getParcelableExtra<IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)!!
        sender.sendIntent(activity, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "Share")), null, null)
        idle()
        assertEquals("com.whatsapp", param("share_app_completed", "share_channel"))
    }

    @Test
    fun interstitialOnlyOnceTheIntervalHasPassed() {
        val f = open(false)
        val prefs = f.getViewModel().settings.localDataSource.store.getSharedPreferences()
        val now = System.currentTimeMillis()
        for (last in listOf(now, now - 120_001)) {
            prefs.edit().putLong("most_recent_time_showed_fullscreen_ad", last).commit()
            f.getViewModel()._uiState.update { it.copy(score = 5) }
            GameFragmentSwitchAction(f, 5).invoke(); idle()
            assertEquals(0, f.getViewModel().uiState.value.score)
            assertEquals(last != now, "show_interstitial_ad" in names())
        }
        assertTrue(prefs.getLong("most_recent_time_showed_fullscreen_ad", 0) >= now)
    }

    @Test
    fun countryPicksTheInterstitialSource() {
        val f = open(false, "ru")
        assertTrue(f.adAdapter!!.instance is InterstitialAd)
        assertEquals(true, param("is_yandex_supported_country", "is_supported"))
        shadowOf(f.requireContext().getSystemService(TelephonyManager::class.java)).setSimCountryIso("de")
        (GameFragmentSwitchAction(f, 16).invoke() as AdLoadAction).load()
        assertNull(f.adAdapter!!.instance)
        assertNotNull(f.adAdapter!!.delegate)
        assertEquals("de", param("is_yandex_supported_country", "detected_country"))
        assertEquals(false, param("is_yandex_supported_country", "is_supported"))
    }
}
