/*
 * TaskDispatcher takes differently shaped arguments plus a kind int that selects its role. The
 * roles tested here are: a gallery list-update callback, keyed write locks, a view-info store, a
 * persisted installation file, a JSON body converter, ad mediation callbacks, binder results, web
 * view setup and a service connection. Shared state is the calls log and the fail flag. log
 * records a call before it throws, so the tests can show both the order of the calls and that each
 * RemoteException is swallowed.
 */
package app.dispatch

import adservice.ServiceHolder
import android.os.*
import android.view.*
import androidx.recyclerview.widget.*
import app.div.view.DiffCallback
import androidx.collection.SimpleArrayMap
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.internal.ads.*
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import divitems.ItemEntry
import divmodel.Visibility.*
import expression.*
import firebase.AppInstance
import gallery.DivGalleryAdapter
import httpbody.ResponseContent
import installation.InstallationEntry
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import locks.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private var fail = false
    /**
     * The entry is added before the throw, so a failing call still shows up in calls.
     */
    private fun log(s: String) { calls += s; if (fail) throw RemoteException() }

    /**
     * Each entry's expression always evaluates to v, which here is the item's visibility.
     */
    private fun entry(v: Any) = ItemEntry({ ItemEntry.Base { Expression { v } } }, object : Resolver {})

    @Test
    fun kind3ListUpdates() {
        val adapter = object : DivGalleryAdapter() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) = throw Error()
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
        }
        val (a, b, c) = listOf(entry(VISIBLE), entry(GONE), entry(VISIBLE))
        // Inserting both items fills the adapter, but GONE items are left out of visibleItems.
        TaskDispatcher(adapter, 3, listOf(a, b)).onInserted(0, 2)
        assertEquals(listOf(a), adapter.visibleItems)
        // [a, b] -> [b, c]: c goes past the end of the new list, then a goes.
        val next = listOf(b, c)
        // DiffUtil computes the change from the adapter's current items to next and replays it
        // into a kind-3 dispatcher built on next.
        DiffUtil.calculateDiff(DiffCallback(adapter.items, next)).dispatchUpdatesTo(TaskDispatcher(adapter, 3, next))
        assertEquals(next, adapter.items)
        assertEquals(listOf(c), adapter.visibleItems)
    }

    // Glide's acquire (not in this class).
    private fun acquire(d: TaskDispatcher, key: String) =
        ((d.primary as HashMap<String, Any?>).getOrPut(key) { (d.secondary as LockPool).queue.poll() ?: KeyedLock() } as KeyedLock)
            .apply { interestedThreads++; lock.lock() }

    @Test
    fun writeLocker() {
        // Kind 6 keeps a HashMap from key to KeyedLock in primary and a LockPool in secondary.
        val d = TaskDispatcher(6)
        val lock = acquire(d, "k")
        // A second acquire of the same key returns the same lock, raises interestedThreads to 2
        // and locks it again.
        assertSame(lock, acquire(d, "k"))
        d.release("k")
        // The first release drops the count to 1, and the lock is still held.
        assertEquals(1, lock.interestedThreads)
        d.release("k")
        // The last release unlocks the lock and removes the key, so the map is empty.
        assertFalse((lock.lock as ReentrantLock).isLocked)
        assertTrue((d.primary as Map<*, *>).isEmpty())
        // Releasing a key that is not in the map throws NullPointerException.
        assertThrows(NullPointerException::class.java) { d.release("k") }
        (d.primary as HashMap<String, Any?>)["z"] = KeyedLock()
        // Releasing a lock that was placed in the map without ever being acquired throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { d.release("z") }
    }

    @Test
    fun viewInfoStore() {
        // Kind 10 keeps one record per view holder in a SimpleArrayMap.
        val d = TaskDispatcher(10)
        val map = d.primary as SimpleArrayMap<Any?, Any?>
        val holder = object : RecyclerView.ViewHolder(View(ctx)) {}
        val info = RecyclerView.ItemAnimator.ItemHolderInfo()
        d.addPostLayoutInfo(holder, info)
        val record = (map.get(holder) as J0_2).apply { a = 9 }
        d.removeFromDisappeared(holder)
        // removeFromDisappeared clears the lowest bit, so 9 becomes 8.
        assertEquals(8, record.a)
        // Popping step 4 returns null because bit 4 is not set. Popping step 8 returns the
        // post-layout info, and since the record then has no bits left, the holder is removed.
        assertNull(d.popFromLayoutStep(holder, 4))
        assertSame(info, d.popFromLayoutStep(holder, 8))
        assertTrue(map.isEmpty())
        d.addPostLayoutInfo(holder, info)
        record.a = 9 // the pooled record is reused
        // Step 1 is refused even though the record has that bit set.
        assertThrows(IllegalArgumentException::class.java) { d.popFromLayoutStep(holder, 1) }
        // removeViewHolder drops the entry whatever bits it still holds.
        d.removeViewHolder(holder)
        assertTrue(map.isEmpty())
    }

    @Test
    fun persistedInstallation() {
        val app = AppInstance(ctx, "key")
        val d = TaskDispatcher(app)
        // Before anything is written, the status read back is 1.
        assertEquals(1, d.readPersistedInstallationValue().status)
        val entry = InstallationEntry("f", 3, "a", "r", 60, 100, null)
        d.insertOrUpdate(entry)
        // The file name contains the app key.
        assertEquals("PersistedInstallation.key.json", d.getDataFile().name)
        // A new dispatcher reads an equal entry, so the value was written to the file, not just
        // kept in memory.
        assertEquals(entry, TaskDispatcher(app).readPersistedInstallationValue())
    }

    @Test
    fun converter() {
        val word = object : TypeAdapter<String>() {
            override fun read(reader: JsonReader): String = reader.nextString()
            override fun write(out: JsonWriter, value: String?) = Unit
        }
        // Kind 2 with a TypeAdapter converts a response body.
        val converter = TaskDispatcher(word, 2, null)
        var closed = false
        val body = object : ResponseContent("42\n".toByteArray()) {
            override fun close() { closed = true }
        }
        // The body is read through the adapter and then closed.
        assertEquals("42", converter.convert(body))
        assertTrue(closed)
        // A second top-level value after the first makes conversion fail with
        // MalformedJsonException.
        assertThrows(MalformedJsonException::class.java) { converter.convert(ResponseContent("4 2".toByteArray())) }
    }

    @Test
    fun gmaBranches() {
        // Each override logs a tag plus its arguments through log, so it throws once fail is set.
        val yb = object : Yb {
            override fun D(c: Int, m: String?) = log("D$c$m")
            override fun b(c: Int) = log("b$c")
            override fun I(e: zze) = log("I${e.zza}")
            override fun zzo() = log("o")
        }
        val adapter = kc("a")
        val m = TaskDispatcher(adapter, 2, yb)
        val ad = object : MediationAppOpenAd {}
        // onSuccess stores the ad on the adapter and returns an object holding yb.
        assertSame(yb, (m.onSuccess(ad) as j5_2).b)
        assertSame(ad, adapter.l)
        m.onFailure(AdError(3, "m", "d"))
        m.onFailure("x")
        fail = true
        // With fail set, D throws after logging D0y. b is then never called, and the exception
        // does not reach the test.
        m.onFailure("y")
        assertEquals(8, (m.onSuccess(ad) as j5_2).a)
        val request = Td(Bundle())
        val rc = TaskDispatcher(object : Qd {
            override fun v0(d: ParcelFileDescriptor) = log("v0")
            override fun q1(d: ParcelFileDescriptor, r: Td) = log("q1")
            override fun N(e: zzbb) = log("N" + e.error.message)
        }, 2, request)
        val pfd = ParcelFileDescriptor.open(File(ctx.filesDir, "p").apply { createNewFile() }, ParcelFileDescriptor.MODE_READ_ONLY)
        // The first call goes to v0. Once both flags are set, the same call goes to q1 with the
        // request, and afterwards request.n holds "binder-call-start".
        rc.zzb(pfd)
        Y7_2.k2.value = true; Y7_2.l2.value = true
        rc.zzb(pfd)
        // zza passes the exception's message to N, which logs "Ne".
        rc.zza(Exception("e")) // each RemoteException is only logged
        fail = false
        assertTrue(request.n!!.containsKey("binder-call-start"))
        val webView = object : Fg {
            override fun i0(p: String, h: qa) = log("i0$p")
            override fun t0() {}
            override fun zzN() = Fg.Client {}
        }
        // Kind 18 passes the path "/p" to the web view's i0.
        TaskDispatcher(object : qa {}, 18, "/p").zzb(webView)
        assertEquals(listOf("o", "I3", "D3m", "b3", "D0x", "b0", "D0y", "o", "v0", "q1", "Ne", "i0/p"), calls)
        val pa = object : Pa {}
        // The future completes with the service when it is present and l(null) runs. It fails when
        // the service is null or when j(3) is called instead.
        fun connect(s: Any?, lost: Boolean) = vf().also { TaskDispatcher(ServiceHolder(E6_2(s)), 2, it).run { if (lost) j(3) else l(null) } }
        assertSame(pa, connect(pa, false).get())
        assertThrows(Exception::class.java) { connect(null, false).get() }
        assertThrows(Exception::class.java) { connect(pa, true).get() }
    }
}
