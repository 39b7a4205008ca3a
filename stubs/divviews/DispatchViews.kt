// Stand-in for DivKit's LoadableImageView (renamed).
package divviews

import android.content.Context
import android.widget.ImageView
import com.torvivia.kukukube.R
import imageview.LoadableImageView
import java.util.concurrent.Future

open class AsyncImageView(context: Context) : ImageView(context), LoadableImageView {
    val loadingTask: Future<*>? get() = getTag(R.id.div_loading_task) as Future<*>?
}
