// Stand-ins for DivKit's DivImageLoader, DivImageDownloadCallback and LoadReference.
package images

interface ImageLoader {
    fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference
    fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference
    fun hasSvgSupport(): Boolean = false
}

open class ImageCallback {
    open fun onError() {}
}

fun interface LoadReference {
    fun cancel()
}
