/*
 * Binds carousel ad items to RecyclerView rows, each with a rounded thumbnail and four child
 * images. onCreateViewHolder inflates the row into a CarouselChildViewHolder. onBindViewHolder
 * casts items[position] to CarouselAdItem and loads images through that holder. It then gives each
 * child image a CarouselItemClickListener that reports clicks through an AdClickTracker holding
 * this adapter. The tracker reads adListener only when a click happens.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvivia.widget.ad.CarouselAdItem

class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutResId: Int = R.layout.item_carousel_ad_item

    /**
     * Holds Any, but onBindViewHolder casts every entry to CarouselAdItem, so any other type fails
     * at bind time.
     */
    val items = ArrayList<Any>()

    var adListener: CarouselAdCallback? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typedHolder = holder as CarouselChildViewHolder
        val item = items[position] as CarouselAdItem
        val onAdClick = AdClickTracker(this)

        val thumbnailUrl = item.getMeta()?.getImageUrl()
        val hasThumbnail = !thumbnailUrl.isNullOrBlank()

        val thumbnail = typedHolder.thumbnailView
        thumbnail.visibility = if (hasThumbnail) View.VISIBLE else View.GONE
        if (hasThumbnail) {
            typedHolder.loadImage(
                thumbnail,
                item.getMeta()?.getImageUrl(),
                typedHolder.thumbnailOptions
            )
        }

        // Matches the four child views to children by index; with two children, the third and
        // fourth views get a null URL and a click-free listener.
        var index = 0
        for (imageView in typedHolder.childViews) {
            val child = index.let {
                index++
                item.getChildren().getOrNull(it)
            }
            typedHolder.loadImage(imageView, child?.getImageUrl(), typedHolder.childOptions)
            imageView.setOnClickListener(
                CarouselItemClickListener(
                    childItem = child,
                    onAdClick = onAdClick,
                    position = position,
                    holder = typedHolder
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
        return CarouselChildViewHolder(view)
    }

}
