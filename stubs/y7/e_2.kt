// Stand-ins for DivKit storage (renamed): DivStorageImpl.CursorDrivenRawJson (b cursor, c invalidated) and DivStorageImpl (g = indexOf).
package y7

import android.database.Cursor

class e_2(@JvmField val b: Cursor) {
    @JvmField var c = false
}

class i_2 {
    companion object {
        @JvmStatic
        fun g(storage: i_2, cursor: Cursor, column: String): Int = cursor.getColumnIndexOrThrow(column)
    }
}
