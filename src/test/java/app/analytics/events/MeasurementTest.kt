/*
 * Tests the analytics event parts: the EventParams parcel round trip and key iteration, the three
 * MeasurementTask types run on a holder, a publisher and a screen tracker, and
 * ActivityLifecycleTask's pause and resume handling of delayed tasks on the main looper.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runnables.RunnableTask

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    @Test
    fun eventParamsRoundTripIteratorAndMissingDouble() {
        val parcel = Parcel.obtain()
        EventParams(Bundle().apply { putString("k", "v"); putLong("n", 3) }).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The low 16 bits of the first int written are checked before rewinding for the creator.
        assertEquals(20293, parcel.readInt() and 0xFFFF)
        parcel.setDataPosition(0)
        val back = EventParams.CREATOR.createFromParcel(parcel)
        // The creator must consume exactly what writeToParcel wrote.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        assertEquals("v", back.params.getString("k"))
        assertEquals(setOf("k", "n"), back.iterator().asSequence().toSet())
        val keys = back.iterator()
        keys.next()
        assertThrows(UnsupportedOperationException::class.java) { keys.remove() }
        // No double is stored, so the expected value is the 0.0 fallback.
        assertEquals(0.0, back.getDoubleValue(), 0.0)
    }

    @Test
    fun measurementTaskTypes() {
        val service = MeasurementService().apply { taskRunner.initialized = true }
        val holder = MeasurementHolder(service)
        // For type 0, the expected values show three things. The first name is kept by a later
        // task with null value and class. A task carrying both replaces it. A null-valued task
        // after that clears the current screen.
        MeasurementTask(holder, null, "home", null, 5, 0).run()
        MeasurementTask(holder, null, "other", null, 6, 0).run()
        assertEquals("home", service.currentScreenName)
        MeasurementTask(holder, "v", "other", "Cls", 7, 0).run()
        assertEquals("other", service.currentScreenName)
        assertEquals("Cls", service.currentScreen.screenClass)
        assertEquals(7L, service.currentScreen.timestamp)
        MeasurementTask(holder, null, "other", null, 8, 0).run()
        assertNull(service.currentScreen)

        val publisher = EventPublisher(null)
        // Type 1 publishes its arguments reordered as time, third, first, second.
        MeasurementTask(publisher, "app", "ev", "params", 9, 1).run()
        assertArrayEquals(arrayOf<Any?>(9L, "params", "app", "ev"), publisher.published[0])

        val tracker = ScreenTracker()
        val prev = ScreenEvent("A", "a", 1)
        val next = ScreenEvent("B", "b", 2)
        val bundle = Bundle().apply { putString("screen_name", "x"); putString("screen_class", "y"); putInt("k", 1) }
        // Type 2 strips the screen name and class keys from the bundle, stores both events and
        // keeps the rest as params.
        MeasurementTask(tracker, bundle, prev, next, 10, 2).run()
        assertEquals(setOf("k"), bundle.keySet())
        assertSame(prev, tracker.previous)
        assertSame(next, tracker.current)
        assertEquals(1, tracker.params.getInt("k"))
    }

    @Test
    fun pausePostsTaskAndQuickResumeCancelsIt() {
        val context = analytics.AppMeasurementContext("app").apply { config.foregroundTracking = true }
        val engagement = Runnable {}
        val host = ActivityHost(context, engagement)
        host.handler.postDelayed(engagement, 60_000)
        // Kind 1 pauses: it queues a task stamped 100 and removes the pending engagement runnable.
        ActivityLifecycleTask(host, 100, 1).run()
        val pause = host.delayedRunner.task as RunnableTask
        assertEquals(100L, pause.time)
        assertTrue(host.handler.hasCallbacks(pause))
        assertFalse(host.handler.hasCallbacks(engagement))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999))
        host.preferences.sessionFlag.set(true)
        // A resume at 200, after 1999 ms of looper time, must remove the pause task, clear the
        // session flag and restart engagement at 200.
        ActivityLifecycleTask(host, 200, 0).run()
        assertFalse(host.handler.hasCallbacks(pause))
        assertFalse(host.preferences.sessionFlag.get())
        assertEquals(200L, host.engagementTracker.startTime)
    }
}
