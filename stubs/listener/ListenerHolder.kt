// Stand-in for an R8 lambda of DivKit's PagerIndicatorView (items-updated callback): holds its listener.
package listener

class ListenerHolder(@JvmField val listener: Any?)
