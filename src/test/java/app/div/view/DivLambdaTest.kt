package app.div.view

import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import backstack.BackStackEntry
import divitems.ItemEntry
import divmodel.Visibility
import expression.Expression
import expression.Resolver
import fragment.Fragment
import gallery.DivGalleryAdapter
import model.*
import navigation.FragmentNavigator
import org.junit.Assert.assertEquals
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
class DivLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val r = object : Resolver {}
    private fun e(v: Any?) = Expression { v }

    @Test
    fun gravityFontSizeAndTabs() {
        val linear = DivTabsLayout(ctx)
        DivLambda(DivStyleState(e(DivAlignment.RIGHT), e(DivVerticalAlignment.BOTTOM)), linear, r, 0)(null)
        assertEquals(Gravity.RIGHT or Gravity.BOTTOM, linear.gravity)
        val text = DivPagerView(ctx)
        DivLambda(DivPagerData(e(3_000_000_000L), e(DivUnit.PX), e(Int.MAX_VALUE / 2.0)), text, r, 3)(null)
        assertEquals(listOf(Int.MAX_VALUE.toFloat(), 0.5f), listOf(text.textSize, text.letterSpacing))

        val pager = ScrollablePager()
        val style = DivTabsSettings(DivEdgeInsets(e(4L), e(4L)), null, e(11L), e(DivUnit.SP), e(0.0))
        val block = DivTabsBlock(listOf(1, 2, 3), style, DivEdgeInsets(e(2L), e(2L)))
        DivLambda(DivTabsHost(DivTabsAdapter(pager)), null, block, 6)(false)
        assertEquals(setOf(0, 1, 2), pager.disabledPages)
        val title = DivFrameView(ctx).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        DivLambda(block, title, r, 7)(null)
        assertEquals(26, title.layoutParams.height)
    }

    @Test
    fun galleryItemBuilding() {
        fun item(v: Visibility) = ItemEntry({ ItemEntry.Base { e(v) } }, r)
        val (a, b, c) = listOf(item(Visibility.VISIBLE), item(Visibility.GONE), item(Visibility.VISIBLE))
        val adapter = object : DivGalleryAdapter() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = TODO()
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
        }
        val list = arrayListOf<Any?>(a, b, c)
        val build = DivLambda(DivTabsRecycler(ctx).apply { this.adapter = adapter }, DivItemList(e(list)), RenderContext(r), 4)
        build(null)
        assertEquals(listOf(listOf(a, b, c), listOf(a, c)), listOf(adapter.items, adapter.visibleItems))
        list.removeAt(1)
        list.reverse()
        build(null)
        assertEquals(listOf(listOf(c, a), listOf(c, a)), listOf(adapter.items, adapter.visibleItems))
    }

    @Test
    fun navigationObserverSkipsPendingFragment() {
        val nav = FragmentNavigator { object : DefaultLifecycleObserver {} }
        val fragment = Fragment("f")
        val observe = DivLambda(nav, fragment, BackStackEntry(), 10)
        val registry = fragment.getLifecycle().apply { markStarted() }.registry
        observe(Any())
        registry.currentState = Lifecycle.State.CREATED
        nav.pendingEntries += "f" to false
        observe(Any())
        observe(null)
        assertEquals(0, registry.observerCount)
        nav.pendingEntries.clear()
        observe(Any())
        assertEquals(1, registry.observerCount)
    }
}
