/*
 * Tests the game screen's carousel. Items come from remote-config JSON through the repository and
 * reach the view's adapter by a load task or by applyItems. Clicks, impressions, an empty result
 * and lifecycle changes are then checked against the analytics events, started activities, toasts
 * and view visibility. setUp inflates the layout and attaches the ad listener before each test.
 */
package app.carousel

import ads.CarouselAdBinding
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvivia.kukukube.R
import com.torvivia.widget.ad.CarouselAdItem
import com.torvivia.widget.ad.CarouselAdView
import common.AppRegistry
import databinding.FragmentGameBinding
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.CarouselAdRepository

@RunWith(RobolectricTestRunner::class)
class CarouselAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var binding: FragmentGameBinding
    /**
     * Pairs of event name and bundle, cleared at the end of setUp so each test sees only its own
     * events.
     */
    private val events = FirebaseAnalytics.shared.events

    /** The game screen's views and the listener its switch action kind 2 builds. */
    @Before
    fun setUp() {
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_game, null) as LinearLayout
        // The binding is built by hand from the inflated views, so every one of these ids must
        // exist in fragment_game.
        binding = FragmentGameBinding(root, root.findViewById(R.id.compose_view)!!, root.findViewById(R.id.carousel_ad_view)!!, root.findViewById(R.id.ad_view)!!)
        val analytics = GlobalContext.get().get<tracking.AnalyticsTracker>()
        binding.carouselAdView.setAdListener(CarouselAdBinding(analytics, WeakReference(binding), WeakReference(binding.adView)))
        events.clear()
    }

    private fun logged(name: String) = events.filter { it.first == name }

    private fun itemsFromConfig(json: String): List<CarouselAdItem> {
        // The JSON is stored as a string under the config key, because fetchItems reads it with
        // getString.
        AppRegistry.getRemoteConfig().activate(JSONObject().put("carousel_ad_items", json))
        return CarouselAdRepository.fetchItems()
    }

    private fun bound(position: Int): CarouselChildViewHolder {
        val adapter = CarouselAdView.adapterOf(binding.carouselAdView)
        // Creates a fresh holder on each call, with the carousel as parent, and binds the item at
        // that position.
        val holder = adapter.onCreateViewHolder(binding.carouselAdView, 0) as CarouselChildViewHolder
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun itemsFromJsonShowWithThumbnailByUrlAndLogImpressions() {
        val items = itemsFromConfig(
            """[{"children":[{"thumbnail":"file:///c1.png","cta":"https://example.com/app"}],"meta_data":{"thumbnail":"file:///t.png"}},
               {"meta_data":{}}, {}]"""
        )
        // Item 1 has an empty meta object, so its thumbnail is null. Item 2 has neither key and
        // equals the default item.
        assertEquals(3, items.size)
        assertEquals(CarouselAdItem(), items[2])
        CarouselLoadTask.run(items, binding.carouselAdView)
        assertEquals(items, CarouselAdView.adapterOf(binding.carouselAdView).items)
        // Only a meta thumbnail URL makes the thumbnail visible.
        assertEquals(View.VISIBLE, bound(0).thumbnailView.visibility)
        assertEquals(View.GONE, bound(1).thumbnailView.visibility)
        assertEquals(View.GONE, bound(2).thumbnailView.visibility)
        // Each load logs one impression, so applying the same items again makes two.
        assertEquals(1, logged("carousel_ad_impression").size)
        CarouselAdView.applyItems(binding.carouselAdView, items)
        assertEquals(2, logged("carousel_ad_impression").size)
    }

    @Test
    fun childClickOpensCtaAndLogsBlankDoesNothingUnresolvableShowsToast() {
        // Both children have empty thumbnails, and the second cta is only a space.
        val items = itemsFromConfig("""[{"children":[{"thumbnail":"","cta":"https://example.com/app"},{"thumbnail":"","cta":" "}]}]""")
        CarouselAdView.applyItems(binding.carouselAdView, items)
        events.clear()
        val holder = bound(0)

        holder.childViews[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/app", started.dataString)
        val click = logged("carousel_ad_click").single().second!!
        assertEquals(0, click.getInt("position"))
        assertEquals("https://example.com/app", click.getString("url"))

        holder.childViews[1].performClick()
        // The blank cta and the fourth child view start nothing and log nothing.
        holder.childViews[3].performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, events.size)

        // With activity checks on, the view intent cannot resolve, so the click shows the
        // ad_not_launch toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        holder.childViews[0].performClick()
        assertEquals(activity.getString(R.string.ad_not_launch), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyResultSwapsInTheBanner() {
        // An empty list hides the carousel and shows the banner ad view in its place.
        CarouselLoadTask.run(itemsFromConfig("[]"), binding.carouselAdView)
        assertEquals(View.GONE, binding.carouselAdView.visibility)
        assertEquals(View.VISIBLE, binding.adView.visibility)
    }

    @Test
    fun resumeStartsAutoScrollAndPauseStopsIt() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // The carousel view observes the lifecycle: reaching RESUMED starts its auto-scroller, and
        // falling back to STARTED stops it.
        owner.lifecycle.addObserver(binding.carouselAdView)
        val scroller = CarouselAdView.autoScrollerOf(binding.carouselAdView)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertFalse(scroller.stopped)
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        assertTrue(scroller.stopped)
    }
}
