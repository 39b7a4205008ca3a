// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (renamed): fetches the font, holds the callback.
package app.dispatch2

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import emoji.EmojiMetadata

class FontMetadataLoader(val context: Context, private val request: FontRequest) {
    interface Callback {
        fun onLoaded(metadata: EmojiMetadata)
        fun onFailed(throwable: Throwable?)
    }

    val lock = Any()
    var callback: Callback? = null

    /**
     * The result status is not checked, and an empty result makes first() throw
     * NoSuchElementException, unlike emoji2, which throws RuntimeException on a failed or empty
     * fetch.
     */
    fun retrieveFontInfo(): FontsContractCompat.FontInfo = FontsContractCompat.fetchFonts(context, null, request).fonts.first()

    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
