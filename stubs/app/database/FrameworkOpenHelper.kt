// Stand-in for androidx.sqlite-framework's OpenHelper, DBRefHolder and database wrapper (renamed): a real SQLiteOpenHelper.
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class FrameworkDatabase(val delegate: SQLiteDatabase)

class OpenHelperCallbacks {
    var db: FrameworkDatabase? = null
}

/**
 * Forwards only onCreate and onUpgrade to the callback, unlike androidx's OpenHelper, which also
 * forwards onConfigure, onDowngrade and onOpen.
 */
class FrameworkOpenHelper(
    context: Context,
    name: String?,
    private val dbRef: OpenHelperCallbacks,
    private val callback: G8.h_2,
    allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(wrap(db), oldVersion, newVersion)

    fun getDatabase(writable: Boolean): FrameworkDatabase = wrap(if (writable) writableDatabase else readableDatabase)

    private fun wrap(db: SQLiteDatabase): FrameworkDatabase =
        dbRef.db?.takeIf { it.delegate === db } ?: FrameworkDatabase(db).also { dbRef.db = it }
}
