package app.carousel

import ads.CarouselAdBinding

/**
 * Adapter'dan gelen ad-click callback'ini [CarouselAdapter.adListener]
 * üzerinden `carousel_ad_click` analitik olayı olarak kaydeden köprü.
 */
internal class AdClickTracker(
    private val adapter: CarouselAdapter
) : (Int, String) -> Unit {

    /**
     * Does nothing when no listener is attached, so clicks are neither logged nor rejected.
     */
    override fun invoke(position: Int, url: String) {
        val listener = adapter.adListener ?: return
        // Assumes the listener is a CarouselAdBinding; any other implementation throws
        // ClassCastException here.
        val analytics = (listener as CarouselAdBinding).analytics
        analytics.tracker.logEvent("carousel_ad_click", mapOf("position" to position, "url" to url))
    }
}
