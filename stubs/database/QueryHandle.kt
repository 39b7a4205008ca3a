// Stand-in for DivKit div-storage's ReadState: holds a query's cursor.
package database

import android.database.Cursor

class QueryHandle(private val cursor: Cursor) {
    fun query(): Cursor = cursor
}
