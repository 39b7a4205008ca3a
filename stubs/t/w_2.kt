// Stand-ins for androidx.collection internals (renamed): MutableScatterMap (w_2: a metadata, b keys, c values), ScatterSet (z_2), the empty group (B_2.a).
package t

open class z_2(@JvmField var a: LongArray, @JvmField var b: Array<Any?>)

object B_2 {
    @JvmField val a = longArrayOf(-0x7f7f7f7f7f7f7f01L)
}

// Open addressing; one control byte per slot, 8 to a metadata word, low byte first: below 0x80 full (7 hash bits), 0x80 empty, 0xFE deleted.
class w_2 {
    @JvmField var a: LongArray = B_2.a
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    @JvmField var c: Array<Any?> = arrayOfNulls(0)
    private var cap = 0
    private var size = 0
    private var used = 0

    private fun ctrl(m: LongArray, i: Int) = ((m[i shr 3] shr ((i and 7) shl 3)) and 0xffL).toInt()

    private fun setCtrl(i: Int, v: Int) {
        val s = (i and 7) shl 3
        a[i shr 3] = (a[i shr 3] and (0xffL shl s).inv()) or (v.toLong() shl s)
    }

    private fun hash(k: Any?) = (k?.hashCode() ?: 0) * -862048943

    private fun next(i: Int) = if (i + 1 == cap) 0 else i + 1

    private fun find(k: Any?): Int {
        if (cap == 0) return -1
        val h = hash(k)
        // Probes one slot at a time; androidx's map scans groups of eight with growing steps, so
        // slots differ.
        var i = (h ushr 7) % cap
        while (true) {
            val x = ctrl(a, i)
            if (x == 0x80) return -1
            if (x == (h and 0x7f) && b[i] == k) return i
            i = next(i)
        }
    }

    // findInsertIndex: the key's slot, or the inverse of the slot just claimed for it.
    fun d(k: Any?): Int {
        val f = find(k)
        if (f >= 0) return f
        if (used + 1 > cap * 7 / 8) resize(if (cap == 0) 7 else if (size + 1 <= cap * 7 / 16) cap else cap * 2 + 1)
        val h = hash(k)
        var i = (h ushr 7) % cap
        while (ctrl(a, i) < 0x80) i = next(i)
        if (ctrl(a, i) == 0x80) used++
        setCtrl(i, h and 0x7f)
        size++
        return i.inv()
    }

    private fun resize(n: Int) {
        val om = a
        val ok = b
        val ov = c
        val oc = cap
        cap = n
        a = LongArray((n + 15) / 8) { -0x7f7f7f7f7f7f7f80L }
        b = arrayOfNulls(n)
        c = arrayOfNulls(n)
        size = 0
        used = 0
        for (i in 0 until oc) {
            if (ctrl(om, i) < 0x80) {
                val s = d(ok[i]).inv()
                b[s] = ok[i]
                c[s] = ov[i]
            }
        }
    }

    fun e(k: Any?): Any? = find(k).let { if (it < 0) null else c[it] }

    fun g(k: Any?): Any? = find(k).let { if (it < 0) null else h(it) }

    fun h(i: Int): Any? {
        size--
        setCtrl(i, 0xfe)
        b[i] = null
        val v = c[i]
        c[i] = null
        return v
    }
}
