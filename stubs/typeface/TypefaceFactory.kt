// Stand-in for androidx.core's TypefaceCompat implementation holder (renamed): hands on to TypefaceCompat.
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat.FontInfo

object TypefaceFactory {
    class Impl {
        fun createFromFonts(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }

    val impl = Impl()
}
