/*
 * GameViewModel, when built with a mode int and a target, is a Runnable. run() acts on the target
 * and leaves state behind that the tests inspect. The tests cover a marked keys holder written
 * once to a metadata store, the process lifecycle, a fragment's saved view state, a one-shot
 * pending task and an empty-state view. The repeated runs show that each mode clears the state
 * that triggered it, so a second run does nothing.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.div.view.KeysMapHolder
import fragment.HostFragment
import listview.EmptyStateBinder
import metadata.MetadataStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import runner.PendingRunner
import session.UserMetadata

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameViewModelTest {
    @Test
    fun writesMarkedCrashlyticsKeysOnce() {
        val store = MetadataStore()
        val holder = KeysMapHolder(UserMetadata("session-1", store), true)
        holder.keysRef.reference.keys["level"] = "7"
        // Marking the reference flags the keys as changed. run() writes only while the mark is
        // set.
        holder.keysRef.set(holder.keysRef.reference, true)
        // A non-null queued write lets the test see that run() clears it.
        holder.queuedWrite.set(Runnable {})

        GameViewModel(7, holder).run()
        // The store records the write under the session id paired with true, the same flag given
        // to the holder.
        assertEquals(mapOf("level" to "7"), store.written["session-1" to true])
        assertNull(holder.queuedWrite.get())
        // The mark is cleared, which is why the second run below writes nothing.
        assertFalse(holder.keysRef.isMarked)

        store.written.clear()
        GameViewModel(7, holder).run()
        assertTrue(store.written.isEmpty())
    }

    @Test
    fun lifecycleModes() {
        // Mode 10: no activity is started or resumed, so the process pauses, then stops.
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        GameViewModel(10, owner).run()
        // CREATED is the state left once the process lifecycle has gone through pause and stop.
        assertEquals(Lifecycle.State.CREATED, owner.lifecycle.currentState)

        // Mode 4: the view state is restored, then dropped.
        val fragment = HostFragment()
        fragment.savedViewState = Bundle()
        GameViewModel(4, fragment).run()
        assertTrue(fragment.viewOwner.savedStateRegistry.isRestored)
        // The bundle is dropped after the restore, so it cannot be restored a second time.
        assertNull(fragment.savedViewState)

        // Mode 11: the pending task runs once.
        var runs = 0
        val runner = PendingRunner()
        runner.task = Runnable { runs++ }
        GameViewModel(11, runner).run()
        // The second run finds the task already null, so runs stays at 1.
        GameViewModel(11, runner).run()
        assertEquals(1, runs)
        assertNull(runner.task)

        // Mode 6: the empty-state view shows only while the adapter has no items.
        var count = 0
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = TODO()
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
            override fun getItemCount() = count
        }
        val binder = EmptyStateBinder(View(RuntimeEnvironment.getApplication()), adapter)
        GameViewModel(6, binder).run()
        // With zero items the empty view is shown. With two items it is hidden.
        assertEquals(View.VISIBLE, binder.emptyView.visibility)
        count = 2
        GameViewModel(6, binder).run()
        assertEquals(View.GONE, binder.emptyView.visibility)
    }
}
