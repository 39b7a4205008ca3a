/*
 * EnumEntries wraps an enum array as a read-only list. Index lookup, indexOf and contains all work
 * against that array, and an index past the end fails with a message that gives both the index and
 * the size.
 */
package app.enums

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnumEntriesTest {
    enum class Tile { RED, GREEN, BLUE }

    @Test
    fun getIndexOfContainsAndOutOfRange() {
        val entries = EnumEntries(Tile.values())
        assertEquals(Tile.GREEN, entries[1])
        assertEquals(2, entries.indexOf(Tile.BLUE))
        assertTrue(Tile.RED in entries)

        val partial = EnumEntries(arrayOf(Tile.RED))
        // Membership depends only on the wrapped array, so a value of the same enum that is not in
        // the array is not found.
        assertFalse(Tile.BLUE in partial)
        assertEquals(-1, partial.indexOf(Tile.BLUE))

        val error = assertThrows(IndexOutOfBoundsException::class.java) { entries[3] }
        // The message gives the index and the list size, for example "index: 3, size: 3" for the
        // three tiles.
        assertEquals("index: 3, size: 3", error.message)
    }
}
