/*
 * Presents a fixed array of enum constants as a read-only, serializable list where each constant's
 * index is its ordinal, so lookups and membership checks need no scan.
 */
package app.enums

import java.io.Serializable

class EnumEntries<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), R7.a_2<T>, Serializable {
    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    /**
     * True only if the slot at that ordinal holds this exact instance.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
