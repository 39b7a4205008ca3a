// Stand-in for DivKit's DatabaseManager (renamed): the open helper, its writable database, and the count and threads of its writers.
package sqlhelper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SharedDatabase(val helper: SQLiteOpenHelper) {
    var database: SQLiteDatabase? = null
    var referenceCount = 0
    val threads = LinkedHashSet<Thread>()
}
