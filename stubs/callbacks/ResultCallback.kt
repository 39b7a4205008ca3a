// Stand-in for DivKit's (Drawable?) -> Unit image callbacks: a Kotlin function.
package callbacks

typealias ResultCallback = (Any?) -> Unit
