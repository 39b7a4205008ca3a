// Stand-in for DivKit's DivPlaceholderLoader decode lambda (merged): passes the decoded image on.
package imagetasks

import divviews.AsyncImageView
import imageload.PlaceholderCallback

class ImageTaskCallback(
    @JvmField val callback: PlaceholderCallback,
    @JvmField val kind: Int,
    @JvmField val view: AsyncImageView
) : (Any?) -> Any? {
    override fun invoke(image: Any?): Any? = callback(image)
}
