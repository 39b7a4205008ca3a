/*
 * Fetches carousel items in the caller's coroutine, then hands them to CarouselLoadTask on the
 * main thread within the given lifecycle scope.
 */
package app.carousel

import androidx.lifecycle.LifecycleCoroutineScope
import com.torvivia.widget.ad.CarouselAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.CarouselAdRepository

internal object CarouselStartTask {
    suspend fun run(owner: LifecycleCoroutineScope, adView: CarouselAdView) {
        val items = CarouselAdRepository.fetchItems()
        owner.launch(Dispatchers.Main) { CarouselLoadTask.run(items, adView) }
    }
}
