package app.div.view

import android.view.MotionEvent
import android.view.View
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchingTouchListenerTest {
    @Test
    fun callsEveryListenerOnDownUpCancel() {
        val view = View(RuntimeEnvironment.getApplication())
        val calls = ArrayList<Int>()
        fun listener(consume: Boolean) = @JvmSerializableLambda { _: View?, e: MotionEvent? -> calls += e!!.action; consume }
        val single = DispatchingTouchListener(0, listener(true) as Serializable)
        val all = DispatchingTouchListener(1, arrayListOf(listener(false), listener(true), listener(false)))
        val none = DispatchingTouchListener(1, arrayListOf(listener(false), listener(false)))
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)) {
            val event = MotionEvent.obtain(0, 0, action, 0f, 0f, 0)
            calls.clear()
            assertEquals(listOf(true, true, false), listOf(single.onTouch(view, event), all.onTouch(view, event), none.onTouch(view, event)))
            assertEquals(List(6) { action }, calls)
        }
    }
}
