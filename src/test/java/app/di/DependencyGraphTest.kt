/*
 * Resolves objects from the running Koin graph and checks three things. The same FirebaseAnalytics
 * instance receives events from both the tracker and the game view model. Each game only writes
 * its score to the shared preferences when it beats the stored high score. Both readers of that
 * store see the saved value.
 */
package app.di

import app.game.GameViewModel
import app.home.prompt.PromptState
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import storage.LocalStorage
import tracking.AnalyticsTracker
import usecase.GetCacheUseCase

/** The graph that GameApp starts: view models resolve and share one storage. */
@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    @Test
    fun viewModelsResolveOnOneStorageAndHighScoreIsReadBack() {
        // GlobalContext.get() throws if no Koin context was started before the test runs.
        val koin = GlobalContext.get()
        val storage = koin.get<LocalStorage>()
        val game = koin.get<GameViewModel>()
        val prompt = koin.get<PromptState>()
        val tracker = koin.get<AnalyticsTracker>()
        assertSame(storage, game.settings.localDataSource.store)
        assertSame(storage, prompt.sessionRepository.repository.store)
        assertSame(storage, prompt.preferences.repository.store)
        // Because Koin serves the shared instance, events from every tracker land in one events
        // list.
        assertSame(FirebaseAnalytics.shared, koin.get<FirebaseAnalytics>())

        val events = FirebaseAnalytics.shared.events
        // Cleared so that events logged during app startup do not affect the exact list asserted
        // below.
        events.clear()
        tracker.tracker.logEvent("banner_ad_loaded", emptyMap())
        game.trackCountrySupport("DE", false)
        // The tracker logs its name as given. trackCountrySupport adds a second event that carries
        // the country as a parameter.
        assertEquals(listOf("banner_ad_loaded", "is_yandex_supported_country"), events.map { it.first })
        assertEquals("DE", events[1].second!!.getString("detected_country"))

        game.generateBoard(6, 60, 3) // score 5
        // endGame is what persists the score. The second game's lower score leaves the stored
        // value at 5.
        game.endGame()
        game.generateBoard(3, 60, 3) // score 2: lower, not saved
        game.endGame()
        // -1 is only the default for a missing key. Both readers returning 5 shows the write
        // reached the one shared store.
        assertEquals(5, koin.get<GetCacheUseCase>().sharedPreferences.getInt("shared_preferences_high_score", -1))
        assertEquals(5, prompt.sessionRepository.repository.store.getSharedPreferences().getInt("shared_preferences_high_score", -1))
    }
}
