// Stand-in for DivKit's ImageRepresentation (renamed).
package x6

class h_2(@JvmField val a: Any?)
