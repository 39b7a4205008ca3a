// Stand-ins for DivKit's LoadableImageView and RecyclerView's ItemHolderInfo (renamed).
package divviews

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import imageview.LoadableImageView
import java.util.concurrent.Future

typealias HolderState = RecyclerView.ItemAnimator.ItemHolderInfo

open class AsyncImageView(context: Context) : ImageView(context), LoadableImageView {
    val loadingTask: Future<*>? get() = getTag(2131296365) as Future<*>?
}
