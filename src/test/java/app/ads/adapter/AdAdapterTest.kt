/*
 * Tests AdAdapter built with different constructor arguments for different jobs: attaching
 * callbacks to Yandex and Google interstitials, finding transport backend factories from service
 * metadata, caching Glide safe keys and looking up class mappings by bucket. The shared log
 * collects the callback events and the key-digest calls.
 */
package app.ads.adapter

import adcallbacks.AdCallbackChoice
import android.app.*
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.bumptech.glide.load.Key
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.*
import com.yandex.mobile.ads.interstitial.*
import mapping.ClassMapping
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdAdapterTest {
    private val log = ArrayList<Any?>()

    @Test
    fun interstitialLinkShowsTheAdTheGameReads() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // GameFragmentSwitchAction case 5: the Yandex ad if there is one, else the Google ad
        fun show(a: AdAdapter) = (a.owner as InterstitialAd?)?.show(activity)
            ?: (a.delegate as com.google.android.gms.ads.interstitial.InterstitialAd?)?.show(activity)
        val listener = object : InterstitialAdEventListener {
            override fun onAdShown() { log += "y shown" }
            override fun onAdDismissed() { log += "y dismissed" }
        }
        val callback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { log += "g shown" }
            override fun onAdDismissedFullScreenContent() { log += "g dismissed" }
        }
        val google = object : com.google.android.gms.ads.interstitial.InterstitialAd() {}
        // Both adapters share one Google ad, so a callback set through both also fires when
        // googleOnly shows it.
        val both = AdAdapter(InterstitialAd(), 0, google)
        val googleOnly = AdAdapter(null, 0, google)
        // The expected log shows that a true choice sets the Yandex listener and a false choice
        // sets the Google callback.
        both.applyAdCallbacks(AdCallbackChoice(true, listener, callback))
        both.applyAdCallbacks(AdCallbackChoice(false, listener, callback))
        show(both)
        show(googleOnly)
        assertEquals(listOf("y shown", "y dismissed", "g shown", "g dismissed"), log)
        // Together these two calls must leave neither the listener nor the callback in place,
        // since nothing is logged afterwards.
        both.applyAdCallbacks(AdCallbackChoice(true, "other", null))
        both.applyAdCallbacks(null)
        log.clear()
        show(both)
        show(googleOnly)
        assertTrue(log.isEmpty())
    }

    @Test
    fun backendFactoriesComeFromServiceMetaDataOnce() {
        val app = RuntimeEnvironment.getApplication()
        // This adapter reads the backends before the service exists, and it stays empty after the
        // service is added, so discovery is not repeated.
        val early = AdAdapter(app, 29)
        assertNull(early.getBackendFactory("cct"))
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = TransportBackendDiscovery::class.java.name
            metaData = Bundle().apply {
                // One value can name several backends: it is split at commas, trimmed and blanks
                // dropped, so both cct and flg find a factory.
                putString("backend:" + CctBackendFactory::class.java.name, " cct,, flg ")
                // An unknown class yields no factory, and a key without the backend prefix is
                // ignored.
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
    fun glideSafeKeysAndDecoderBuckets() {
        val key = object : Key {
            override fun updateDiskCacheKey(digest: java.security.MessageDigest) = digest.update("abc".toByteArray()).also { log += 1 }
        }
        val keys = AdAdapter(6)
        val sha = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"
        // The second call returns the same string without updating a digest again, which the
        // single log entry shows.
        assertEquals(sha, keys.getSafeKey(key))
        assertEquals(sha, keys.getSafeKey(key))
        assertEquals(1, log.size)
        val r = AdAdapter(10)
        r.getOrCreateEntries("b") += ClassMapping(Any::class.java, Number::class.java)
        r.getOrCreateEntries("a") += ClassMapping(CharSequence::class.java, Integer::class.java)
        r.getOrCreateEntries("b") += ClassMapping(String::class.java, Integer::class.java)
        // Both of b's entries match, giving Number then Integer. a's entry would give Integer
        // again, and the expected list holds it only once.
        assertEquals(listOf(Number::class.java, Integer::class.java), r.findMappedClasses(String::class.java, Number::class.java))
    }
}
