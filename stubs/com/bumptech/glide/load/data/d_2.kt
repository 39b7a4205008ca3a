// Stand-in for Glide's DataFetcher.DataCallback (renamed): told of loaded data or a load failure.
package com.bumptech.glide.load.data

interface d_2 {
    fun c(e: Exception)
    fun f(data: Any?)
}
