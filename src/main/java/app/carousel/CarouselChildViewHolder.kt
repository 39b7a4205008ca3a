/*
 * Holds a row's thumbnail and four child ImageViews, and loads images into them with Glide.
 * LazyInitializer builds the child list and two RequestOptions lazily, keyed 0, 1 and 2. Each
 * option set uses rounded corners whose radius comes from a dimension resource. loadImage applies
 * fitCenter with animation off, then the given options.
 */
package app.carousel

import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

internal class CarouselChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * findViewById returns null when the inflated layout lacks the id, and the !! turns that into
     * a failure when the holder is built.
     */
    val thumbnailView: ImageView = view.findViewById(R.id.thumbnail)!!
    val childView1: ImageView = view.findViewById(R.id.image1)!!
    val childView2: ImageView = view.findViewById(R.id.image2)!!
    val childView3: ImageView = view.findViewById(R.id.image3)!!
    val childView4: ImageView = view.findViewById(R.id.image4)!!

    // Çocuk görünüm listesi ve Glide seçenekleri ilk kullanımda oluşturulur.
    val childViews: List<ImageView> by lazy(LazyInitializer<List<ImageView>>(0, this))
    val thumbnailOptions: RequestOptions by lazy(LazyInitializer<RequestOptions>(1, this))
    val childOptions: RequestOptions by lazy(LazyInitializer<RequestOptions>(2, this))

    fun createSizedOptions(@DimenRes sizeRes: Int): RequestOptions {
        val px = itemView.context.resources.getDimensionPixelSize(sizeRes)
        return RequestOptions().transform(RoundedCorners(px))
    }

    fun loadImage(view: ImageView, url: String?, options: RequestOptions) {
        Glide.with(itemView.context)
            .load(url)
            .dontAnimate()
            .fitCenter()
            .apply(options)
            .into(view)
    }
}
