/*
 * TaggedHolder is built from several argument shapes, and each shape selects a role. The roles
 * tested here are a pager offscreen-limit setup, a constraint anchor writer, a toString builder, a
 * registry of constructors, a form body encoder and ad callback adapters. Separately,
 * ScreenManager's lifecycleDispatcher passes flag changes from a child up to its parent. Each test
 * builds its own objects. The Calls class implements several callback interfaces so that one log
 * can capture the order of every callback.
 */
package app.events

import android.view.ViewGroup
import androidx.constraintlayout.core.parser.CLObject
import androidx.recyclerview.widget.RecyclerView
import app.game2.WrapConstraint
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.*
import java.security.GeneralSecurityException
import java.util.concurrent.CopyOnWriteArrayList
import layout.AnchorInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pager.DivPagerAdapter
import pager.PagerLayout
import pages.PageChangeCallback
import pages.PageSizeProvider
import pages.PagerPaddings
import screens.Screen
import screens.ScreenManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaggedHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun lifecycleDispatcherForwardsToParentAndFailsOnRegisteredCallbacks() {
        // The root has no parent. The child's Screen points at the root, and the child's
        // dispatcher forwards to it.
        val root = ScreenManager(ScreenManager.Host(ctx), null)
        val child = ScreenManager(ScreenManager.Host(ctx), Screen(root))
        child.lifecycleDispatcher.setConfigFlagK(false)
        child.lifecycleDispatcher.setConfigFlagW(true)
        // The callback holder type was removed by R8: any registered entry ends in an NPE, also when reached
        // through a child's forward to its parent.
        (root.lifecycleDispatcher.target as CopyOnWriteArrayList<Any?>).add(Any())
        // The child's call is forwarded to the root, so the root's entry throws even though the
        // child has no entries of its own.
        assertThrows(NullPointerException::class.java) { child.lifecycleDispatcher.setConfigFlagP(false) }
        assertThrows(NullPointerException::class.java) { root.lifecycleDispatcher.setConfigFlagJ(true) }
    }

    private fun limit(size: PageSizeProvider, pads: Float = 0f, noCallback: Boolean = false): PagerLayout {
        val pager = PagerLayout(ctx)
        // The limit starts at 2, so a result of 2 means the setup left it unchanged.
        pager.viewPager.offscreenPageLimit = 2
        val config = object : DivPagerAdapter() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
        }
        TaggedHolder(pager, 1000, 20f, size, PagerPaddings(pads, pads), noCallback, config)
        return pager
    }

    @Test
    fun offscreenPageLimit() {
        // The first three cases set the limit to 3, leave it at 2, or set it to 1, depending on
        // the size provider's values.
        assertEquals(3, limit(PageSizeProvider(300f, true, 0f)).viewPager.offscreenPageLimit)
        assertEquals(2, limit(PageSizeProvider(0f, true, 0f)).viewPager.offscreenPageLimit)
        assertEquals(1, limit(PageSizeProvider(300f, false, 30f)).viewPager.offscreenPageLimit)
        // Non-zero paddings, or passing noCallback, give a limit of -1.
        assertEquals(-1, limit(PageSizeProvider(300f, false, 10f), 10f).viewPager.offscreenPageLimit)
        assertEquals(-1, limit(PageSizeProvider(300f, false, 10f), 0f, true).viewPager.offscreenPageLimit)
        val pager = limit(PageSizeProvider(300f, false, 10f))
        assertEquals(2, pager.viewPager.offscreenPageLimit)
        // In the remaining case the limit stays at 2 and a PageChangeCallback is installed for
        // off-screen pages.
        assertTrue(pager.changePageCallbackForOffScreenPages is PageChangeCallback)
    }

    @Test
    fun wrapConstraintLinksStartAndEndToParent() {
        val json = CLObject(CharArray(0))
        // FIRST links both start and end of the object to "parent" with a margin of 0.
        WrapConstraint.FIRST.invoke(P0.c_2(json))
        assertEquals(listOf("parent", "start", "0.0"), link(json, "start"))
        assertEquals(listOf("parent", "end", "0.0"), link(json, "end"))
        TaggedHolder.applyVerticalAnchor(TaggedHolder(1, json), AnchorInfo("box", 0))
        // The anchor is written under the "right" key and points to the "left" side of "box".
        assertEquals(listOf("box", "left", "0.0"), link(json, "right"))
    }

    private fun link(json: CLObject, side: String) = json.getArray(side).let {
        // Reads the target, the side and the margin at index 3. Index 2 is skipped.
        listOf(it.getString(0), it.getString(1), it.getFloat(3).toString())
    }

    @Test
    fun toStringHelper() {
        val helper = TaggedHolder("text")
        // The prefix is the simple class name of the argument, "String", not its value.
        assertEquals("String{}", helper.toString())
        helper.addParam(1, "a")
        helper.addParam(null, "b")
        // Parameters appear in the order they were added, and a null value is printed as "null".
        assertEquals("String{a=1, b=null}", helper.toString())
    }

    @Test
    fun registryBuilderRefusesNonEqualDuplicate() {
        val builder = TaggedHolder(22)
        val first = CD(String::class.java, Int::class.java)
        builder.registerConstructor(first)
        // Registering the same instance twice is accepted.
        builder.registerConstructor(first)
        // A second CD with the same two classes is a separate object that is not equal to the
        // first, and it is refused.
        assertThrows(GeneralSecurityException::class.java) { builder.registerConstructor(CD(String::class.java, Int::class.java)) }
        builder.registerConstructor(CD(String::class.java, Long::class.java))
        // Only two entries remain: the first CD and the one with Long.
        assertEquals(2, (builder.target as Map<*, *>).size)
    }

    @Test
    fun formBodyEncoding() {
        val form = TaggedHolder(7)
        // Names and values are percent-encoded as UTF-8. Space becomes %20, "+" becomes %2B and ü
        // becomes %C3%BC. Names go to target and values go to payload.
        form.addEncoded("a b+c", "\u00fc&=~")
        assertEquals(listOf("a%20b%2Bc"), form.target)
        assertEquals(listOf("%C3%BC%26%3D%7E"), form.payload)
    }

    private class Calls : Yb, xc, kB {
        val log = ArrayList<Any?>()
        /**
         * Logs the error's code and domain.
         */
        override fun I(error: zze) { log += "I${error.zza}/${error.zzc}" }
        override fun D(code: Int, message: String?) { log += "D$code:$message" }
        override fun b(code: Int) { log += "b$code" }
        override fun zzo() { log += "loaded" }
        override fun zzf(error: zze?) { log += "f${error?.zzb}" }
        override fun zze(message: String?) { log += message }
        override fun d0(ad: pc) { log += ad.a }
        override fun zzb(result: Any?) { log += result }
        override fun zza(t: Throwable) { log += t }
    }

    @Test
    fun adCallbacks() {
        val calls = Calls()
        val adapter = kc("adapter")
        val mapper = UnifiedNativeAdMapper()
        val mediation = TaggedHolder(13, adapter, calls, false)
        // An AdError produces I, D and b with its code. A string failure produces code 0 with
        // domain "undefined".
        mediation.onFailure(AdError(3, "no fill", "d"))
        mediation.onFailure("oops")
        // onSuccess stores the mapper on the adapter, returns an object holding calls, and logs
        // "loaded".
        assertSame(calls, (mediation.onSuccess(mapper) as j5_2).b)
        assertSame(mapper, adapter.h)
        assertEquals(listOf("I3/d", "D3:no fill", "b3", "I0/undefined", "D0:oops", "b0", "loaded"), calls.log)

        calls.log.clear()
        val rtb = TaggedHolder(14, calls, calls, false)
        // A null result logs "Adapter returned null." and returns null.
        assertNull(rtb.onSuccess(null))
        assertSame(calls, (rtb.onSuccess(mapper) as gy).b)
        // The failure's message reaches zzf.
        rtb.onFailure(AdError(1, "bad", "d"))
        assertEquals(listOf("Adapter returned null.", mapper, "fbad"), calls.log)

        calls.log.clear()
        var released = 0
        // Kind 16 forwards results and errors to calls and runs the release callback each time.
        val future = TaggedHolder(calls, 16, qj { released++ })
        val result = jj()
        val error = IllegalStateException()
        future.zzb(result)
        future.zza(error)
        assertEquals(listOf(result, error), calls.log)
        // The release callback runs after both the success and the failure, so it runs twice.
        assertEquals(2, released)
    }
}
