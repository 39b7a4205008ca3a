// Stand-in for Glide's BitmapResource (renamed, pool first): the real class.
package bitmapres

import android.graphics.Bitmap
import bitmappool.BitmapStore
import com.bumptech.glide.load.resource.bitmap.BitmapResource

class PooledBitmap(pool: BitmapStore, bitmap: Bitmap) : BitmapResource(bitmap, pool)
