// Stand-in for Glide's BitmapResource (renamed, pool first): the real class.
package bitmapres

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

class PooledBitmap(pool: BitmapPool, bitmap: Bitmap) : BitmapResource(bitmap, pool)
