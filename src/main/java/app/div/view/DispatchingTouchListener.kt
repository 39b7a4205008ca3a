/*
 * Sends a view's touch events to handlers by kind: kind 0 casts the payload to one handler and
 * returns its answer, and any other kind casts it to a list of handlers that each receive the
 * event.
 */
package app.div.view

import android.view.MotionEvent
import android.view.View

import java.io.Serializable

class DispatchingTouchListener(
    @JvmField val kind: Int,
    @JvmField val payload: Serializable?
) : View.OnTouchListener {
    /**
     * The payload is cast without a check, so its type must match kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean =
        when (kind) {
            0 -> {
                (payload as Function2<View?, MotionEvent?, Boolean>).invoke(view, event)
            }

            else -> {
                // every listener is called; the event counts as consumed if any of them consumed it
                var consumed = false
                (payload as List<Function2<View?, MotionEvent?, Boolean>>).forEach { listener ->
                    val result = listener.invoke(view, event)
                    if (result || consumed) consumed = true
                }
                consumed
            }
        }
}
