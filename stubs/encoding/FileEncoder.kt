// Stand-in for Glide's ResourceEncoder (EncodeStrategy as its ordinal).
package encoding

import com.bumptech.glide.load.Options
import java.io.File

interface FileEncoder {
    fun encode(data: Any?, file: File, options: Options): Boolean
    fun encodeStrategy(options: Options): Int
}
