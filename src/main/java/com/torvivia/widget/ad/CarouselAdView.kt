/*
 * Shows carousel ad items in a RecyclerView with a scaling carousel layout manager, item spacing
 * and a lazily created adapter, and ties auto-scrolling to lifecycle events. Items arrive through
 * the static applyItems, which replaces the adapter's whole list and logs an impression when a
 * listener is set. Resume starts auto-scroll; pause and destroy stop it, cancel its pending task
 * and detach its scroll listener, and destroy also removes this view as a lifecycle observer.
 */
package com.torvivia.widget.ad

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import autoscroll.AutoScrollManager
import ads.CarouselAdBinding
import app.carousel.CarouselAdCallback
import app.carousel.CarouselAdapter
import com.torvivia.widget.R
import com.torvivia.widget.recyclerview.ScaleWhenSwipingCarouselLayoutManager
import core.InstanceProvider
import decoration.SpacingItemDecoration
import initializers.ViewComponentInitializer

class CarouselAdView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), LifecycleEventObserver {

    private val adAdapter = lazy(InstanceProvider(2))
    private fun getAdAdapter(): CarouselAdapter = adAdapter.value as CarouselAdapter

    private val autoScrollManager = lazy(ViewComponentInitializer(1, this))
    private fun getAutoScrollManager(): AutoScrollManager = autoScrollManager.value as AutoScrollManager

    init {
        // Layout manager, spacing and adapter are set once at construction, and reading the
        // adapter here creates it.
        layoutManager = ScaleWhenSwipingCarouselLayoutManager(context)
        addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.padding)))
        adapter = getAdAdapter()
    }

    /**
     * Replaces rather than appends, and notifyDataSetChanged rebinds every item; the impression
     * event fires on each call, even with an empty list, whenever a listener is set, and that
     * listener is cast to CarouselAdBinding.
     */
    private fun setItems(newAdItems: List<CarouselAdItem>) {
        getAdAdapter().let {
            it.items.clear()
            it.items.addAll(newAdItems)
            it.notifyDataSetChanged()
            val listener = it.adListener
            if (listener != null) {
                (listener as CarouselAdBinding).analytics.tracker.logEvent("carousel_ad_impression", emptyMap())
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> getAutoScrollManager().start()
            // Pausing cancels the task and scroll listener but keeps the manager, so a later
            // ON_RESUME can start it again.
            Lifecycle.Event.ON_PAUSE -> getAutoScrollManager().run {
                stopped = true
                handler.value.removeCallbacks(scrollTask.value)// unregister task
                recyclerViewRef.get()
                    ?.removeOnScrollListener(scrollListener.value)
            }

            Lifecycle.Event.ON_DESTROY -> getAutoScrollManager().run {
                stopped = true
                handler.value.removeCallbacks(scrollTask.value)// unregister task
                recyclerViewRef.get()
                    ?.removeOnScrollListener(scrollListener.value)
                // Only destroy unregisters this view, so a destroyed owner stops delivering events
                // to it.
                findViewTreeLifecycleOwner()?.let { owner ->
                    owner.lifecycle.removeObserver(this@CarouselAdView)
                }
            }

            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun adapterOf(view: CarouselAdView) = view.getAdAdapter()

        @JvmStatic
        fun autoScrollerOf(view: CarouselAdView) = view.getAutoScrollManager()

        @JvmStatic
        fun applyItems(view: CarouselAdView, items: List<CarouselAdItem>) {
            view.setItems(items)
        }
    }

    /**
     * The listener is kept on the adapter, so it also decides whether setItems logs impressions.
     */
    fun setAdListener(listener: CarouselAdCallback) {
        getAdAdapter().adListener = listener
    }

}
