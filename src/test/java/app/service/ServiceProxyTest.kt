/*
 * Tests ServiceProxy against a local Binder that acts as the service. The binder requires the
 * "svc" interface token and reads an int. It returns double that int for a positive value, writes
 * an exception into the reply for a negative one, and throws RemoteException for zero. Each
 * transaction code is recorded, so the order of calls can be checked. A second test covers
 * LooperHandler's callback and post paths on the main looper.
 */
package app.service

import android.os.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceProxyTest {
    private val codes = ArrayList<Int>()
    private val binder = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            codes += code
            // Throws unless the proxy wrote the "svc" token first, so every successful call proves
            // newRequestParcel wrote the header.
            data.enforceInterface("svc")
            val n = data.readInt()
            if (n == 0) throw RemoteException("dead")
            // A negative value is only sent by calls that expect a reply. The reply is null on the
            // one-way path, which the safe call on the next line allows.
            if (n < 0) reply!!.writeException(IllegalArgumentException())
            else reply?.run { writeNoException(); writeInt(n * 2) }
            return true
        }
    }
    private val proxy = object : ServiceProxy(binder, "svc", 0) {}

    private fun ask(n: Int) = proxy.newRequestParcel().apply { writeInt(n) }

    @Test
    fun transactRoundTripAndErrors() {
        assertEquals(42, proxy.transactWithResult(5, ask(21)).readInt())
        assertEquals(8, proxy.transactReply(6, ask(4)).readInt())
        proxy.transactChecked(7, ask(1))
        proxy.transactOneway(ask(1))
        // The one-way call goes out under code 2.
        assertEquals(listOf(5, 6, 7, 2), codes)
        assertSame(binder, proxy.asBinder())
        assertThrows(IllegalArgumentException::class.java) { proxy.transactWithResult(1, ask(-1)) }
        assertThrows(IllegalArgumentException::class.java) { proxy.transactChecked(1, ask(-1)) }
        // A RemoteException thrown by the binder reaches the caller unchanged.
        assertThrows(RemoteException::class.java) { proxy.transactChecked(1, ask(0)) }
    }

    @Test
    fun looperHandlerRunsOnTheMainLooper() {
        val main = Looper.getMainLooper()
        val seen = ArrayList<Int>()
        // The message and then the posted runnable run in send order once the main looper is
        // idled.
        LooperHandler(main) { seen += it.what; true }.sendEmptyMessage(3)
        LooperHandler(main, 1).post { seen += 9 }
        shadowOf(main).idle()
        assertEquals(listOf(3, 9), seen)
    }
}
