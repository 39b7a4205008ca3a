// Stand-ins for androidx.sqlite's SupportSQLiteOpenHelper and SupportSQLiteProgram (renamed, members renamed).
package e2

import app.database.FrameworkDatabase
import java.io.Closeable

interface b_2 : Closeable {
    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    fun getWritableDatabase(): FrameworkDatabase
}

interface c_2 : Closeable {
    fun p(index: Int, value: ByteArray?)

    fun j(index: Int, value: Double)

    fun n(index: Int, value: Long)

    fun G(index: Int)

    fun g(index: Int, value: String)
}
