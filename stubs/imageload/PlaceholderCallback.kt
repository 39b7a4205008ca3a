// Stand-in for DivKit's DivPlaceholderLoader applyPlaceholder lambda: a decoded preview, or the placeholder color.
package imageload

import android.graphics.drawable.ColorDrawable
import app.dispatch.TaskDispatcher
import callbacks.ResultCallback
import loadparams.LoadParams

class PlaceholderCallback(
    @JvmField val params: LoadParams?,
    @JvmField val onPlaceholder: ResultCallback,
    @JvmField val loader: TaskDispatcher,
    @JvmField val color: Int,
    @JvmField val onPreview: ResultCallback?
) : (Any?) -> Any? {
    override fun invoke(image: Any?): Any? {
        if (image == null) onPlaceholder(ColorDrawable(color)) else onPreview?.invoke(image)
        return Unit
    }
}
