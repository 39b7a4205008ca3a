/*
 * Checks that AutoScrollManager scrolls a horizontal list step by step on the main looper, reposts
 * its step while running, and stops reposting once stopped. The list shows 20 items 300 px wide in
 * a 1000 px viewport. The test advances the shadow looper clock and reads the horizontal scroll
 * offset.
 */
package autoscroll

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoScrollManagerTest {
    @Test
    fun scrollsOneStepReschedulesAndStopsWhenStopped() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(300, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 20
        }
        context.setContentView(list, ViewGroup.LayoutParams(1000, 100))
        val manager = AutoScrollManager(list, 200, 3000L)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling first lets the list finish layout, so scrolling starts from offset 0.
        looper.idle()

        manager.start()
        looper.idleFor(Duration.ofMillis(5000))
        // The first 5 s of simulated time yield one 800 px step.
        assertEquals(800, list.computeHorizontalScrollOffset())
        // The step reposted itself after running, so another step is pending.
        assertTrue(manager.handler.value.hasCallbacks(manager.scrollTask.value))

        // As the carousel pauses:
        manager.stopped = true
        // Removing the pending step leaves no callback, so 20 s later the offset is unchanged.
        manager.handler.value.removeCallbacks(manager.scrollTask.value)
        looper.idleFor(Duration.ofMillis(20000))
        assertEquals(800, list.computeHorizontalScrollOffset())
        // A step running while stopped does not post itself again.
        manager.scrollTask.value.run()
        looper.idleFor(Duration.ofMillis(20000))
        assertEquals(1600, list.computeHorizontalScrollOffset())
        assertFalse(manager.handler.value.hasCallbacks(manager.scrollTask.value))
    }
}
