// Stand-in for Glide's BitmapPool (renamed): the real interface.
package bitmappool

typealias BitmapStore = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
