// Stand-in for a merged class (renamed): kind 1 = ui-text's ImmutableBool, a State holding a.
package F7

class b_2(@JvmField val a: Boolean, @JvmField val b: Int) : H.N0
