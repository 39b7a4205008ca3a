// Stand-in for DivKit div-storage's DivStorageImpl (y7.i_2) and its cursor-driven record.
package records

import android.database.Cursor

typealias RecordStore = y7.i_2

class CursorRecord(store: RecordStore, cursor: Cursor) {
    @JvmField
    val id: Any? = cursor.getString(0)
    @JvmField
    var loaded = false
}
