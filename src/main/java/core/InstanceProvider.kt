package core

import app.carousel.CarouselAdapter
import tracking.TrackerHolder

/** Makes a lazily built instance: kind 1 the Koin-backed analytics holder, kind 2 the carousel's adapter. */
class InstanceProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> TrackerHolder()
        2 -> CarouselAdapter()
        else -> throw IllegalArgumentException("No instance of kind $kind")
    }
}
