// Stand-ins for Amplitude (renamed): the reset listener's captured clients (f_2), AmplitudeClient (i_2) and its DatabaseHelper.
package F2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class f_2(@JvmField val g: Any?, @JvmField val h: Any?)

// AmplitudeClient: c dbHelper, g deviceId, f userId, i optOut, l sessionId, p lastEventTime.
class i_2(@JvmField val c: DatabaseHelper) {
    @JvmField var g: String? = null
    @JvmField var f: String? = null
    @JvmField var i = false
    @JvmField var l = 0L
    @JvmField var p = 0L
}

// insertOrReplaceKeyValueToTable, on (key, value) columns.
class DatabaseHelper {
    fun L(db: SQLiteDatabase, table: String, key: String, value: String?) = put(db, table, key, value)

    fun L(db: SQLiteDatabase, table: String, key: String, value: Long?) = put(db, table, key, value)

    private fun put(db: SQLiteDatabase, table: String, key: String, value: Any?): Long {
        val row = ContentValues()
        row.put("key", key)
        if (value is Long) row.put("value", value) else row.put("value", value as String?)
        return db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
