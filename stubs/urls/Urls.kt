// Stand-ins for OkHttp's Response (renamed, only its toString is used) and HttpUrl's percent-encoding (renamed).
package urls

import java.nio.charset.Charset

open class UrlValue

object UrlEncoding {
    /**
     * OkHttp's encoder also takes alreadyEncoded and unicodeAllowed flags; this stub acts as if
     * both were false.
     */
    fun encode(input: String, encodeSet: String, plusIsSpace: Boolean, charset: Charset?): String {
        val out = StringBuilder()
        var i = 0
        while (i < input.length) {
            val cp = input.codePointAt(i)
            val n = Character.charCount(cp)
            if (cp < 0x20 || cp >= 0x7f || encodeSet.indexOf(cp.toChar()) >= 0 || cp == '%'.code || (plusIsSpace && cp == '+'.code)) {
                for (b in input.substring(i, i + n).toByteArray(charset ?: Charsets.UTF_8)) {
                    out.append('%').append(HEX[(b.toInt() shr 4) and 15]).append(HEX[b.toInt() and 15])
                }
            } else {
                out.appendCodePoint(cp)
            }
            i += n
        }
        return out.toString()
    }

    private const val HEX = "0123456789ABCDEF"
}
