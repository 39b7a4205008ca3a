// Stand-ins for OkHttp's ResponseBody (over given bytes) and its BomAwareReader (renamed).
package httpbody

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

open class ResponseContent(bytes: ByteArray, private val charset: Charset = Charsets.UTF_8) {
    private val source = ByteArrayInputStream(bytes)

    @JvmField
    var reader: Reader? = null

    fun source(): InputStream = source

    fun charset(): Charset = charset

    /**
     * Closes the reader if set, else the source; OkHttp always closes the source.
     */
    open fun close() {
        reader?.close() ?: source.close()
    }
}

class CharsetReader(source: InputStream, charset: Charset) : InputStreamReader(source, charset)
