/*
 * DivLambda takes a target, its inputs and a selector int. Invoking it applies the selected
 * binding: alignment, text size and spacing, tab page and title layout, gallery items, a cursor
 * query or a navigation lifecycle observer. DispatchingTouchListener is tested with one listener
 * in mode 0 and with a list in mode 1. The resolver here has only default methods, and e() wraps a
 * constant into an Expression.
 */
package app.div.view

import android.view.Gravity
import android.view.MotionEvent
import android.view.MotionEvent.*
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.*
import androidx.navigation.*
import androidx.recyclerview.widget.RecyclerView
import divitems.ItemEntry
import divmodel.Visibility
import divmodel.Visibility.*
import expression.*
import fragment.Fragment
import gallery.DivGalleryAdapter
import java.io.Serializable
import model.*
import navigation.FragmentNavigator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import render.RenderContext
import views.DivFrameView
import widget.*

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DivViewTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val r = object : Resolver {}
    private fun e(v: Any?) = Expression { v }

    @Test
    fun touchListener() {
        val calls = ArrayList<Int>()
        // Each listener records the event's action and returns the given consume value.
        fun l(consume: Boolean) = @JvmSerializableLambda { _: View?, e: MotionEvent? -> calls += e!!.action; consume }
        val single = DispatchingTouchListener(0, l(true) as Serializable)
        // In mode 1 every listener in the list is called, even after one has returned true. The
        // result is true if any of them returned true. The calls add up to 1 + 3 + 2 = 6 per
        // action.
        val all = DispatchingTouchListener(1, arrayListOf(l(false), l(true), l(false)))
        val none = DispatchingTouchListener(1, arrayListOf(l(false), l(false)))
        for (action in intArrayOf(ACTION_DOWN, ACTION_UP, ACTION_CANCEL)) {
            val ev = obtain(0, 0, action, 0f, 0f, 0)
            calls.clear()
            assertEquals(listOf(true, true, false), listOf(single.onTouch(null, ev), all.onTouch(null, ev), none.onTouch(null, ev)))
            assertEquals(List(6) { action }, calls)
        }
    }

    @Test
    fun gravityFontSizeAndTabs() {
        val ll = DivTabsLayout(ctx)
        // Selector 0 combines horizontal and vertical alignment into a single gravity value.
        DivLambda(DivStyleState(e(DivAlignment.RIGHT), e(DivVerticalAlignment.BOTTOM)), ll, r, 0)(null)
        assertEquals(Gravity.RIGHT or Gravity.BOTTOM, ll.gravity)
        val text = DivPagerView(ctx)
        // Selector 3: a size of 3,000,000,000 px is over the Int range, so it is clamped to
        // Int.MAX_VALUE. The spacing Int.MAX_VALUE / 2.0 is divided by that size, which gives 0.5.
        DivLambda(DivPagerData(e(3_000_000_000L), e(DivUnit.PX), e(Int.MAX_VALUE / 2.0)), text, r, 3)(null)
        assertEquals(listOf(Int.MAX_VALUE.toFloat(), 0.5f), listOf(text.textSize, text.letterSpacing))

        val pager = ScrollablePager()
        val style = DivTabsSettings(DivEdgeInsets(e(4L), e(4L)), null, e(11L), e(DivUnit.SP), e(0.0))
        val block = DivTabsBlock(listOf(1, 2, 3), style, DivEdgeInsets(e(2L), e(2L)))
        // Selector 6 invoked with false disables every page of the three-item block.
        DivLambda(DivTabsHost(DivTabsAdapter(pager)), null, block, 6)(false)
        assertEquals(setOf(0, 1, 2), pager.disabledPages)
        val title = DivFrameView(ctx).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        DivLambda(block, title, r, 7)(null)
        // Selector 7 sets the title's layout height from the block and its style.
        assertEquals(26, title.layoutParams.height)
    }

    @Test
    fun galleryItemBuilding() {
        fun item(v: Visibility) = ItemEntry({ ItemEntry.Base { e(v) } }, r)
        val (a, b, c) = listOf(item(VISIBLE), item(GONE), item(VISIBLE))
        val adapter = object : DivGalleryAdapter() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = TODO()
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
        }
        val list = arrayListOf<Any?>(a, b, c)
        // Selector 4 binds the list expression into the adapter. The expression returns the list
        // object itself, so later changes to the list are seen on the next invoke.
        val build = DivLambda(DivTabsRecycler(ctx).apply { this.adapter = adapter }, DivItemList(e(list)), RenderContext(r), 4)
        build(null)
        // items keeps every entry, and visibleItems leaves out the GONE entry b.
        assertEquals(listOf(listOf(a, b, c), listOf(a, c)), listOf(adapter.items, adapter.visibleItems))
        list.removeAt(1)
        list.reverse()
        // After removing b and reversing, the rebuild shows c then a in both lists.
        build(null)
        assertEquals(listOf(listOf(c, a), listOf(c, a)), listOf(adapter.items, adapter.visibleItems))
    }

    @Test
    fun recordQueryClosesItsCursor() {
        val cursor = android.database.MatrixCursor(arrayOf("id")).apply { addRow(arrayOf("a")); addRow(arrayOf("b")) }
        val ids = mutableSetOf<Any?>()
        // Selector 16 keeps only the ids of rows that pass the predicate, and closes the cursor
        // when done.
        DivLambda(y7.i_2(), { r: records.CursorRecord -> r.id == "b" }, ids, 16)(database.QueryHandle(cursor))
        assertEquals(setOf("b"), ids)
        assertTrue(cursor.isClosed)
    }

    @Test
    fun navigationObserver() {
        val nav = FragmentNavigator { object : DefaultLifecycleObserver {} }
        val f = Fragment("f")
        val ob = DivLambda(nav, f, NavBackStackEntry.create(null, NavDestination("t")), 10)
        val reg = f.getLifecycle().apply { markStarted() }.registry
        ob(Any())
        reg.currentState = Lifecycle.State.CREATED
        nav.pendingEntries += "f" to false
        ob(Any())
        ob(null)
        // While "f" is pending and the lifecycle is only CREATED, these calls leave no observer
        // registered.
        assertEquals(0, reg.observerCount)
        nav.pendingEntries.clear()
        ob(Any())
        // Once the pending entry is gone, a non-null call registers exactly one observer.
        assertEquals(1, reg.observerCount)
    }
}
