// Stand-in for DivKit's DecodeBase64ImageTask (renamed): decodes a base64 image and hands it to e.
package androidx.lifecycle

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64

class c0_2(@JvmField val a: String, @JvmField val b: Boolean, @JvmField val e: (Any?) -> Any?) : Runnable {
    override fun run() {
        val image = runCatching {
            val data = Base64.decode(a.substringAfter(','), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(data, 0, data.size)
        }.getOrNull()
        if (b) e(image) else Handler(Looper.getMainLooper()).post { e(image) }
    }
}
