package app.carousel

/** The listener a host sets on the carousel's adapter; the carousel reads it when it logs or falls back. */
interface CarouselAdCallback
