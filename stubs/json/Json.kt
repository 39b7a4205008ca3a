// Renamed constraintlayout-core parser classes (CLObject, CLArray, CLNumber, CLString): the real ones; JsonString adds CLString.from.
package json

import androidx.constraintlayout.core.parser.CLString

typealias JsonWriter = androidx.constraintlayout.core.parser.CLObject
typealias JsonArray = androidx.constraintlayout.core.parser.CLArray
typealias JsonNumber = androidx.constraintlayout.core.parser.CLNumber

class JsonString(content: CharArray) : CLString(content) {
    companion object {
        @JvmStatic
        fun from(value: String): JsonString = JsonString(value.toCharArray()).apply {
            start = 0
            end = value.length - 1L
        }
    }
}
