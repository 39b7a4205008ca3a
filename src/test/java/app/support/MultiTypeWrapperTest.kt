/*
 * Tests three targets that MultiTypeWrapper builds from its constructor arguments: an evicting
 * pool, a key-to-values map, and helpers that wrap text views. The pool test advances a simulated
 * nanosecond clock, and the map test adds and removes values and whole value groups.
 */
package app.support

import android.widget.EditText
import android.widget.TextView
import java.util.concurrent.TimeUnit.MINUTES
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class MultiTypeWrapperTest {
    @Test
    fun poolCleanupEvictsAfterFiveMinutes() {
        // Timeline: entries at 0 and 4 minutes. At 5 minutes the first entry has idled 5 minutes
        // and is evicted, giving 0. The second has idled 1 minute, so the next cleanup gives the 4
        // minutes left. At 9 minutes it is evicted too; once the pool is empty, cleanup gives -1.
        val pool = MultiTypeWrapper(5).target as F8.m_2
        pool.put(0)
        pool.put(MINUTES.toNanos(4))
        assertEquals(0, pool.cleanup(MINUTES.toNanos(5)))
        assertEquals(MINUTES.toNanos(4), pool.cleanup(MINUTES.toNanos(5)))
        assertEquals(0, pool.cleanup(MINUTES.toNanos(9)))
        assertEquals(-1, pool.cleanup(MINUTES.toNanos(9)))
    }

    @Test
    fun scopeMapAddAndRemove() {
        val map = MultiTypeWrapper(29)
        val store = map.target as t.w_2
        map.putValue("k", "a")
        // Adding the same value twice keeps a single plain value, not a set.
        map.putValue("k", "a")
        assertEquals("a", store.e("k"))
        // A second distinct value makes the key hold both. Each can be removed once; a repeat
        // removal gives false.
        map.putValue("k", "b")
        assertTrue(map.removeValue("k", "a"))
        assertFalse(map.removeValue("k", "a"))
        assertTrue(map.removeValue("k", "b"))
        assertNull(store.e("k"))
        for (i in 0 until 40) map.putValue(i, "x")
        map.putValue(1, "y")
        map.putValue(2, "y")
        // Removing "x" from every key drops keys 0 and 39, which held only "x". Key 1 keeps a set
        // holding "y".
        map.removeScope("x")
        assertNull(store.e(0))
        assertNull(store.e(39))
        assertEquals("y", (store.e(1) as androidx.collection.MutableScatterSet<*>).first())
        map.removeScope("y")
        assertNull(store.e(1))
        // Once "y" is removed everywhere, key 2 is gone, so removing it again gives false.
        assertFalse(map.removeValue(2, "y"))
    }

    @Test
    fun emojiHelpers() {
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        // A null TextView fails at construction with this message.
        val e = assertThrows(NullPointerException::class.java) { MultiTypeWrapper(null as TextView?) }
        assertEquals("textView cannot be null", e.message)
        assertThrows(NullPointerException::class.java) { MultiTypeWrapper(null as EditText?) }
        val edit = EditText(ctx)
        assertSame(edit, (MultiTypeWrapper(edit).target as B2.c_2).a)
        assertTrue(MultiTypeWrapper(8).target is b5.e_2)
        // With loader state 0, search gives a pending result whose value is false and registers it
        // as the loader's only callback. With state 1, it gives a result whose a is true.
        val loader = A1.l_2.a()
        loader.state = 0
        val helper = MultiTypeWrapper(7, null)
        val pending = helper.search() as H.f0_2
        assertEquals(false, pending.value)
        assertSame(pending, loader.callbacks.single().a)
        loader.state = 1
        assertTrue((helper.search() as F7.b_2).a)
    }
}
