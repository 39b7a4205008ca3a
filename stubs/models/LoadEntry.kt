// Stand-in for Glide's ModelLoader.LoadData (renamed): a source key and its fetcher (d() = getDataSource).
package models

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key

class LoadEntry(@JvmField val sourceKey: Key, @JvmField val fetcher: Fetcher) {
    fun interface Fetcher {
        fun d(): DataSource
    }
}
