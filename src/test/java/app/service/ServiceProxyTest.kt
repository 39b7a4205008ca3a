package app.service

import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceProxyTest {
    private val codes = ArrayList<Int>()
    private val binder = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            codes += code
            data.enforceInterface("svc")
            val n = data.readInt()
            if (n == 0) throw RemoteException("dead")
            if (n < 0) reply!!.writeException(IllegalArgumentException("negative"))
            else reply?.run { writeNoException(); writeInt(n * 2) }
            return true
        }
    }
    private val proxy = object : ServiceProxy(binder, "svc", 0) {}

    private fun request(n: Int) = proxy.newRequestParcel().apply { writeInt(n) }

    @Test
    fun transactRoundTrip() {
        assertEquals(42, proxy.transactWithResult(5, request(21)).readInt())
        assertEquals(8, proxy.transactReply(6, proxy.createRequestParcel().apply { writeInt(4) }).readInt())
        proxy.transactChecked(7, request(1))
        proxy.transactOneway(request(1))
        assertEquals(listOf(5, 6, 7, 2), codes)
        assertSame(binder, proxy.asBinder())
    }

    @Test
    fun remoteErrorsReachTheCaller() {
        assertThrows(IllegalArgumentException::class.java) { proxy.transactWithResult(1, request(-1)) }
        assertThrows(IllegalArgumentException::class.java) { proxy.transactChecked(1, request(-1)) }
        assertThrows(RemoteException::class.java) { proxy.transactChecked(1, request(0)) }
    }

    @Test
    fun looperHandlerRunsOnTheMainLooper() {
        val main = Looper.getMainLooper()
        val seen = ArrayList<Int>()
        LooperHandler(main) { seen += it.what; true }.sendEmptyMessage(3)
        LooperHandler(main, 1).post { seen += 9 }
        assertSame(main, LooperHandler(main).looper)
        shadowOf(main).idle()
        assertEquals(listOf(3, 9), seen)
    }
}
