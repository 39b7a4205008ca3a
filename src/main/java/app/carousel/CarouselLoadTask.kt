package app.carousel

import ads.CarouselAdBinding
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.torvivia.widget.ad.CarouselAdItem
import com.torvivia.widget.ad.CarouselAdView
import events.CarouselLoadFailure
import logging.CrashLogger

/**
 * Yükleme neticesinde uygulanan UI güncellemesi.
 * 
 * Görevleri:
 * 1. Sonuç dolu ise `CarouselAdView`'e verileri yükle ve kaydırıcıyı başlat.
 * 2. Sonuç boş ise, `CarouselAdView`'i gizle ve yedek AdMob banner reklamını devreye sok.
 */
internal object CarouselLoadTask {
    fun run(items: List<CarouselAdItem>, adView: CarouselAdView) {
        if (items.isNotEmpty()) {
            // Items are applied before starting the auto-scroller so it scrolls over the new data.
            CarouselAdView.applyItems(adView, items)
            CarouselAdView.autoScrollerOf(adView).start()
        } else {
            // With no listener the empty result is ignored and the carousel stays as it was.
            val listener = CarouselAdView.adapterOf(adView).adListener ?: return
            CarouselLoadFailure()
            val binding = listener as CarouselAdBinding
            // The holder is held by reference and may be gone; then the fallback is skipped.
            val holder = binding.viewHolderRef.get() ?: return
            holder.carouselAdView.visibility = View.GONE
            binding.adRef.get()?.visibility = View.VISIBLE
            // Any failure while loading the fallback banner is reported instead of crashing the
            // UI.
            try {
                binding.adRef.get()?.loadAd(AdRequest.Builder().build())
            } catch (e: Throwable) {
                CrashLogger.report(e)
            }
        }
    }
}
