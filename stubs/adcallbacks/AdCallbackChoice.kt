// Stand-in for an Either-like choice (renamed) between a Yandex ad listener and a Google FullScreenContentCallback.
package adcallbacks

class AdCallbackChoice(val usePrimary: Boolean, val primary: Any?, val secondary: Any?)
