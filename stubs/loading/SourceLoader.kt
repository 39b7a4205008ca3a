// Stand-in for Glide's SourceGenerator (renamed): its current load, key, ready-callback, disk-cache strategy and data to cache.
package loading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy
import models.LoadEntry

class SourceLoader(@JvmField val cacheKey: Key, @JvmField val callback: Callback, @JvmField val helper: Helper) {
    @JvmField
    var activeLoad: LoadEntry? = null

    @JvmField
    var pendingData: Any? = null

    class Helper(@JvmField val cacheStrategy: DiskCacheStrategy)

    interface Callback {
        fun onFetchFailed(key: Key, e: Exception, fetcher: LoadEntry.Fetcher, source: DataSource)
        fun onFetchReady(key: Key, data: Any?, fetcher: LoadEntry.Fetcher, source: DataSource, originalKey: Key)
        fun reschedule()
    }
}
