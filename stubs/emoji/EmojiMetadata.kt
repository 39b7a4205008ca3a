// Stand-in for emoji2's MetadataRepo (renamed): the typeface with its emoji metadata.
package emoji

import android.graphics.Typeface
import fontdata.MetadataList

class EmojiMetadata(val typeface: Typeface, val metadata: MetadataList)
