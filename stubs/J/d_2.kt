// Stand-in for Compose runtime's MutableVector (renamed): a growable array; b holds the items, d counts them.
package J

class d_2<T>(@JvmField var b: Array<T?>) {
    @JvmField var d = 0

    fun b(e: T) {
        if (d == b.size) b = b.copyOf(d * 2 + 1)
        b[d++] = e
    }

    fun o() = d != 0

    @Suppress("UNCHECKED_CAST")
    fun q(i: Int): T {
        val e = b[i]
        System.arraycopy(b, i + 1, b, i, d - i - 1)
        b[--d] = null
        return e as T
    }
}
