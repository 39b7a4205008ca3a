// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (renamed): schema version and create/upgrade hooks.
package G8

import app.database.FrameworkDatabase

abstract class h_2(val version: Int) {
    abstract fun onCreate(db: FrameworkDatabase)

    abstract fun onUpgrade(db: FrameworkDatabase, oldVersion: Int, newVersion: Int)
}
