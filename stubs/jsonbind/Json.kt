// Stand-ins for Gson's TypeAdapter and JsonIOException (renamed).
package jsonbind

import jsonstream.TokenReader

abstract class TypeReader {
    abstract fun read(reader: TokenReader): Any?
}

class JsonConsumeException(message: String) : RuntimeException(message)
