// Stand-in for emoji2's MetadataListReader and MetadataList (renamed): holds the font's mapped data.
package fontdata

import java.nio.ByteBuffer

class MetadataList(val buffer: ByteBuffer)

object MetadataReader {
    /**
     * Unlike emoji2's reader, nothing is parsed or checked here.
     */
    fun read(buffer: ByteBuffer): MetadataList = MetadataList(buffer.duplicate())
}
