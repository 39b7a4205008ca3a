// constraintlayout-core's CLString with the from() factory its callers use (renamed JsonString).
package json

import androidx.constraintlayout.core.parser.CLString

class JsonString(content: CharArray) : CLString(content) {
    companion object {
        @JvmStatic
        fun from(value: String): JsonString = JsonString(value.toCharArray()).apply {
            start = 0
            end = value.length - 1L
        }
    }
}
