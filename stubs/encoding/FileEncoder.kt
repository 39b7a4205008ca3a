// Stand-ins for Glide's ResourceEncoder (EncodeStrategy as its ordinal) and Options (real).
package encoding

import java.io.File

typealias EncodeOptions = com.bumptech.glide.load.Options

interface FileEncoder {
    fun encode(data: Any?, file: File, options: EncodeOptions): Boolean
    fun encodeStrategy(options: EncodeOptions): Int
}
