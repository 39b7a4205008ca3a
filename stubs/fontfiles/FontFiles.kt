// Stand-in for androidx.core's TypefaceCompatUtil.mmap (renamed): maps a font file into memory.
package fontfiles

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object FontFiles {
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
