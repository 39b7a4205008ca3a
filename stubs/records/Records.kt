// Stand-in for DivKit div-storage's DivStorageImpl and its cursor-driven record.
package records

import android.database.Cursor

class RecordStore

class CursorRecord(@JvmField val store: RecordStore, cursor: Cursor) {
    @JvmField
    val id: Any? = cursor.getString(0)
    @JvmField
    var loaded = false
}
