/*
 * Forwards close and each typed bind call straight to the wrapped SQLiteProgram, one call per
 * method.
 */
package app.database

import android.database.sqlite.SQLiteProgram

/**
 * Delegates all calls to an implementation of [SQLiteProgram].
 */
open class ProgramBinder(val delegate: SQLiteProgram) : e2.c_2 {

    final override fun close() {
        delegate.close()
    }

    /**
     * Indices are 1-based, as SQLiteProgram binding expects.
     */
    final override fun p(index: Int, value: ByteArray?) {
        delegate.bindBlob(index, value)
    }

    final override fun j(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun n(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun G(index: Int) {
        delegate.bindNull(index)
    }

    final override fun g(index: Int, value: String) {
        delegate.bindString(index, value)
    }
}
