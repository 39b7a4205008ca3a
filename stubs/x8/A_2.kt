// Stand-ins for kotlinx-serialization internals (renamed): EnumDescriptor (A_2, k = addElement), EnumSerializer (B_2: a values, b overridden descriptor),
// ObjectSerializer (b0_2), ClassValueCache (p_2, a = compute) and its CacheEntry (j).
package x8

import v8.g_2

class A_2(@JvmField val a: String, size: Int) : g_2 {
    private val names = ArrayList<String>(size)

    /**
     * Drops optional, which kotlinx-serialization records.
     */
    fun k(name: String, optional: Boolean) {
        names.add(name)
    }

    override fun e(): Any = v8.k_2.c

    override fun f() = names.size

    override fun g(index: Int) = names[index]

    override fun h(index: Int): List<Any?> = emptyList()
}

class B_2(@JvmField val a: Array<out Enum<*>>, @JvmField val b: g_2?)

class b0_2

class p_2(@JvmField val a: Function1<*, *>)

class j(@JvmField val a: t8.a_2?)
