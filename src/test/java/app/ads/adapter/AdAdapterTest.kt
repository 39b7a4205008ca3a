package app.ads.adapter

import adcallbacks.AdCallbackChoice
import android.app.Activity
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseBooleanArray
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.internal.ads.GL
import com.google.android.gms.internal.ads.Yb
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.xJ
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import keys.CacheKey
import mapping.ClassMapping
import java.security.MessageDigest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdAdapterTest {
    private val log = ArrayList<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val listener = object : InterstitialAdEventListener {
        override fun onAdShown() { log += "yandex shown" }
        override fun onAdDismissed() { log += "yandex dismissed" }
    }
    private val callback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() { log += "google shown" }
        override fun onAdDismissedFullScreenContent() { log += "google dismissed" }
    }

    // GameFragmentSwitchAction case 5: the Yandex ad if there is one, else the Google ad
    private fun showAsGame(adapter: AdAdapter) {
        val nativeInterstitial = adapter.instance as InterstitialAd?
        if (nativeInterstitial != null) nativeInterstitial.show(activity)
        else (adapter.delegate as com.google.android.gms.ads.interstitial.InterstitialAd?)?.show(activity)
    }

    @Test
    fun interstitialLinkShowsTheAdTheGameReads() {
        val google = object : com.google.android.gms.ads.interstitial.InterstitialAd() {}
        val both = AdAdapter(InterstitialAd(), 0, google)
        both.applyAdCallbacks(AdCallbackChoice(true, listener, callback))
        both.applyAdCallbacks(AdCallbackChoice(false, listener, callback))
        showAsGame(both)
        assertEquals(listOf("yandex shown", "yandex dismissed"), log)
        log.clear()
        val googleOnly = AdAdapter(null, 0, google)
        showAsGame(googleOnly)
        assertEquals(listOf("google shown", "google dismissed"), log)
        both.applyAdCallbacks(AdCallbackChoice(true, "neither", null))
        both.applyAdCallbacks(null)
        log.clear()
        showAsGame(both)
        showAsGame(googleOnly)
        assertTrue(log.isEmpty())
    }

    @Test
    fun backendFactoriesComeFromServiceMetaDataOnce() {
        val app = RuntimeEnvironment.getApplication()
        val early = AdAdapter(app, 29)
        assertNull(early.getBackendFactory("cct"))
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = TransportBackendDiscovery::class.java.name
            metaData = Bundle().apply {
                putString("backend:" + CctBackendFactory::class.java.name, " cct,, flg ")
                putString("backend:no.Such", "gone")
                putString("other", "x")
            }
        })
        assertNull(early.getBackendFactory("cct"))
        val registry = AdAdapter(app, 29)
        assertTrue(registry.getBackendFactory("cct") is CctBackendFactory)
        assertNotNull(registry.getBackendFactory("flg"))
        assertNull(registry.getBackendFactory("gone"))
        assertNull(registry.getBackendFactory("x"))
    }

    @Test
    fun glideKeysAndRegistry() {
        var writes = 0
        val key = object : CacheKey {
            override fun writeTo(digest: MessageDigest) { writes++; digest.update("abc".toByteArray()) }
        }
        val keys = AdAdapter(6)
        val sha = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"
        assertEquals(sha, keys.getSafeKey(key))
        assertEquals(sha, keys.getSafeKey(key))
        assertEquals(1, writes)

        val registry = AdAdapter(10)
        registry.getOrCreateEntries("b") += ClassMapping(Any::class.java, Number::class.java)
        registry.getOrCreateEntries("a") += ClassMapping(CharSequence::class.java, Integer::class.java)
        registry.getOrCreateEntries("b") += ClassMapping(String::class.java, Integer::class.java)
        registry.getOrCreateEntries("a") += ClassMapping(Integer::class.java, Long::class.java)
        assertEquals(listOf(Number::class.java, Integer::class.java), registry.findMappedClasses(String::class.java, Number::class.java))
    }

    @Test
    fun eventsCopyOnlyTheFlaggedTimes() {
        val times = SparseArray<Any>().apply { put(1, xJ()); put(5, xJ()); put(9, xJ()) }
        val events = AdAdapter(GL(SparseBooleanArray().apply { put(5, true); put(1, true) }), times)
        val copy = events.delegate as SparseArray<*>
        assertEquals(2, copy.size())
        assertSame(times[5], copy[5])
        assertTrue(events.contains(1))
        assertFalse(events.contains(9))
    }

    @Test
    fun mediationBannerLoadReportsToItsListener() {
        val calls = ArrayList<Any?>()
        val yb = object : Yb {
            override fun D(code: Int, message: String?) { calls += "$code $message" }
            override fun b(code: Int) { calls += code }
            override fun I(error: zze) { calls += error.zzc }
            override fun zzo() { calls += "loaded" }
        }
        val banner = AdAdapter(13, kc("adapter"), yb, false)
        banner.onFailure("no fill")
        assertEquals(listOf<Any?>("undefined", "0 no fill", 0), calls)
        calls.clear()
        banner.onFailure(AdError(3, "timeout", "com.google.android.gms.ads"))
        assertEquals(listOf<Any?>("com.google.android.gms.ads", "3 timeout", 3), calls)
    }
}
