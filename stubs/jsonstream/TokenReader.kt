// Stand-in for Gson's JsonReader (renamed; peek gives JsonToken ordinal + 1, 10 = END_DOCUMENT).
package jsonstream

import java.io.PushbackReader
import java.io.Reader

class TokenReader(reader: Reader) {
    @JvmField
    val reader = PushbackReader(reader)

    @JvmField
    var lenient = false

    fun peek(): Int {
        var c: Int
        do c = reader.read() while (c != -1 && Character.isWhitespace(c))
        if (c == -1) return 10
        reader.unread(c)
        return when (c.toChar()) {
            '[' -> 1; ']' -> 2; '{' -> 3; '}' -> 4; '"' -> 6; 't', 'f' -> 8; 'n' -> 9; else -> 7
        }
    }
}
