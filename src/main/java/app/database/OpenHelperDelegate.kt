/*
 * Holds the settings for a SQLite open helper and creates that helper lazily, through
 * LambdaDispatch kind 0, on the first request for a writable database. Write-ahead logging and
 * close act on the helper only once it exists.
 */
package app.database

import android.content.Context

class OpenHelperDelegate(
    context: Context,
    databaseName: String?,
    callback: G8.h_2,
    useNoBackupDirectory: Boolean,
    deleteOnError: Boolean
) : e2.b_2 {
    val context: Context = context
    val deleteOnError: Boolean = deleteOnError
    val callback: G8.h_2 = callback
    val databaseName: String? = databaseName
    val useNoBackupDirectory: Boolean = useNoBackupDirectory

    val helperLazy: Lazy<Any?> = lazy(LambdaDispatch(0, this))

    var writeAheadLogging: Boolean = false

    /**
     * Records the flag even when no helper exists yet, so kind 0 applies it at creation.
     */
    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (helperLazy.isInitialized()) {
            (helperLazy.value as FrameworkOpenHelper).setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLogging = enabled
    }

    /**
     * Does nothing when no helper was created, rather than creating one just to close it.
     */
    override fun close() {
        if (helperLazy.isInitialized()) {
            (helperLazy.value as FrameworkOpenHelper).close()
        }
    }

    override fun getWritableDatabase(): FrameworkDatabase {
        return (helperLazy.value as FrameworkOpenHelper).getDatabase(true)
    }
}
