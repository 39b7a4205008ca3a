// Stand-in for an outside R8-merged class; kind 4 = DivKit's SvgDivImageLoader (no SVG decoder here: reports an error).
package app.dispatch

import images.ImageCallback
import images.ImageLoader
import images.LoadReference

class ServiceDispatcher(@JvmField val kind: Int) : ImageLoader {
    override fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference = loadImageBytes(imageUrl, callback)

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference {
        callback.onError()
        return LoadReference {}
    }

    override fun hasSvgSupport(): Boolean = true
}
