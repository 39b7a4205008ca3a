package events

/** Tells that the carousel got no items to show. */
class CarouselLoadFailure : Exception("No carousel ad items")
