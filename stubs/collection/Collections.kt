// Stand-in for androidx.collection's LongSparseArray with the fields R8 inlined.
package collection

object CollectionMarkers {
    @JvmField
    val DELETED = Any()
}

class LongArrayMap {
    @JvmField
    var values: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var garbage = false

    fun size(): Int {
        gc()
        return values.size
    }

    fun valueAt(index: Int): Any? {
        gc()
        return values[index]
    }

    private fun gc() {
        // Compacts values only; androidx's LongSparseArray shifts the matching keys too.
        if (garbage) values = values.filter { it !== CollectionMarkers.DELETED }.toTypedArray()
        garbage = false
    }
}
