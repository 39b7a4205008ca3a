package autoscroll

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.GameViewModel
import java.lang.ref.WeakReference

/**
 * Scrolls a carousel one step at a time while started: each scroll task runs one step (mode 9 of
 * the merged runnables) and posts itself again after [intervalMs] until [stopped] is set.
 */
class AutoScrollManager(recyclerView: RecyclerView, val inset: Int = 0, private val intervalMs: Long = 3000L) {
    /**
     * Weak, so the scroller never keeps a dead view alive. start does nothing once the view is
     * collected.
     */
    val recyclerViewRef = WeakReference(recyclerView)
    var direction = 1
    @Volatile
    var stopped = true
    /**
     * The handler is created on first use and is always bound to the main looper, whichever thread
     * calls.
     */
    val handler = lazy { Handler(Looper.getMainLooper()) }
    private val step = GameViewModel(9, this)
    val scrollTask: Lazy<Runnable> = lazy {
        Runnable {
            step.run()
            // stopped is read after the step, so the step in progress still runs. Volatile makes a
            // stop from another thread visible here.
            if (!stopped) handler.value.postDelayed(scrollTask.value, intervalMs)
        }
    }

    /** A user drag holds the next step back; it is posted again once the list settles. */
    val scrollListener: Lazy<RecyclerView.OnScrollListener> = lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.value.removeCallbacks(scrollTask.value)
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !stopped) {
                    handler.value.removeCallbacks(scrollTask.value)
                    handler.value.postDelayed(scrollTask.value, intervalMs)
                }
            }
        }
    }

    fun start() {
        val recyclerView = recyclerViewRef.get() ?: return
        stopped = false
        // Removing first means a second start call never queues two loops or adds the listener
        // twice.
        handler.value.removeCallbacks(scrollTask.value)
        recyclerView.removeOnScrollListener(scrollListener.value)
        recyclerView.addOnScrollListener(scrollListener.value)
        handler.value.postDelayed(scrollTask.value, intervalMs)
    }
}
