package app.carousel

/**
 * `CarouselChildViewHolder`'daki lazy alanların değerlerini üretir:
 * 0 → çocuk ImageView listesi, 1 → küçük resim seçenekleri, diğerleri → çocuk resim seçenekleri.
 */
internal class LazyInitializer<T>(
    private val index: Int,
    private val holder: CarouselChildViewHolder
) : () -> T {
    /**
     * The cast is unchecked: the index must match the declared type, or the failure surfaces at
     * the property's use site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        // Order matches the layout's image1..image4, which the adapter pairs with children by
        // index.
        0 -> listOf(
            holder.childView1,
            holder.childView2,
            holder.childView3,
            holder.childView4
        )
        1 -> holder.createSizedOptions(R.dimen.carousel_thumbnail_width)
        else -> holder.createSizedOptions(R.dimen.carousel_child_image_width)
    } as T
}
