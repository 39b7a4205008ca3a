// Stand-in for DivKit's AndroidDatabaseOpenHelper (renamed): sharedDatabase = its database manager, useDatabase = wrapDataBase.
package dispatch

import android.database.sqlite.SQLiteDatabase

class DispatchTarget(val sharedDatabase: Any?, private val wrap: (SQLiteDatabase) -> Any?) {
    fun useDatabase(db: SQLiteDatabase): Any? = wrap(db)
}
