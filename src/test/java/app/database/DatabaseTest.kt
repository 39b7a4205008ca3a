/*
 * Robolectric tests of the database wrappers. OpenHelperDelegate is opened with a name and without
 * one. ProgramBinder binds values into a compiled insert. LambdaDispatch is built with a selector
 * int and a target: 99 drives SharedDatabase reference counting, 19 drives the file guard for data
 * stores, and 14 and 16 produce serialization descriptors. Each helper test uses the shared
 * callback, which creates table t on first open.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import component.TargetHolder
import dispatch.DispatchTarget
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sqlhelper.SharedDatabase

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Version 1 callback. The five columns have no declared type, so SQLite stores each bound
     * value with the type it was bound as.
     */
    private val callback = object : G8.h_2(1) {
        override fun onCreate(db: FrameworkDatabase) = db.delegate.execSQL("CREATE TABLE t (a, b, c, d, e)")
        override fun onUpgrade(db: FrameworkDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Test
    fun opensNamedWithWalAndUnnamedInMemory() {
        val named = OpenHelperDelegate(context, "n.db", callback, true, false)
        named.setWriteAheadLoggingEnabled(true)
        val db = named.getWritableDatabase().delegate
        // A named database is placed under noBackupFilesDir, not the usual databases directory.
        assertEquals(File(context.noBackupFilesDir, "n.db").path, db.path)
        // The WAL setting made on the helper shows up on the database it opens.
        assertTrue(db.isWriteAheadLoggingEnabled)
        named.close()
        // Closing the helper closes the database it handed out.
        assertFalse(db.isOpen)
        // With a null name the database lives in memory, and use{} closes the helper afterwards.
        OpenHelperDelegate(context, null, callback, true, false).use { assertEquals(":memory:", it.getWritableDatabase().delegate.path) }
    }

    @Test
    fun bindsEachTypeAndReadsBack() {
        val helper = OpenHelperDelegate(context, null, callback, false, false)
        val db = helper.getWritableDatabase().delegate
        // Parameter indexes are 1-based, as in SQLite.
        val binder = ProgramBinder(db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)"))
        // Read back below, the five calls must leave null, 7, 1.5, "s" and the two bytes in
        // columns a to e, in that order.
        binder.G(1)
        binder.n(2, 7L)
        binder.j(3, 1.5)
        binder.g(4, "s")
        binder.p(5, byteArrayOf(1, 2))
        (binder.delegate as SQLiteStatement).executeInsert()
        binder.close()
        db.rawQuery("SELECT * FROM t", null).use { c ->
            assertTrue(c.moveToFirst())
            assertTrue(c.isNull(0))
            assertEquals(7L, c.getLong(1))
            assertEquals(1.5, c.getDouble(2), 0.0)
            assertEquals("s", c.getString(3))
            assertArrayEquals(byteArrayOf(1, 2), c.getBlob(4))
        }
        helper.close()
    }

    @Test
    fun elseBranchCountsWriters() {
        val manager = SharedDatabase(FrameworkOpenHelper(context, null, OpenHelperCallbacks(), callback, false))
        val used = ArrayList<SQLiteDatabase>()
        // Each time the dispatch runs, the database it opens is handed to the target and collected
        // in used.
        val open = LambdaDispatch(99, TargetHolder(DispatchTarget(manager) { used.add(it) }))
        // The first run returns true.
        assertEquals(true, open())
        open()
        // Two opens from one thread give a count of 2, while the thread set holds that single
        // thread.
        assertEquals(2, manager.referenceCount)
        assertEquals(setOf(Thread.currentThread()), manager.threads)
        // The second open reuses the manager's stored database, and the first database is still
        // open.
        assertSame(manager.database, used[1])
        assertTrue(used[0].isOpen)
        manager.helper.close()
    }

    @Test
    fun dataStoreRefusesSecondStoreOnOneFile() {
        val file = File(context.filesDir, "one.pb")
        // Selector 19 returns the exact File instance produced by the lambda.
        assertSame(file, LambdaDispatch(19, w1.G_2 { file })())
        // A second store on the same file fails with IllegalStateException, even through a new
        // dispatch object, so the guard outlives a single instance.
        assertThrows(IllegalStateException::class.java) { LambdaDispatch(19, w1.G_2 { file })() }
    }

    @Test
    fun serializationDescriptorBranches() {
        // Selector 14 wraps String::class into a descriptor whose context is that class.
        val polymorphic = LambdaDispatch(14, t8.d_2(String::class))() as v8.b_2
        assertEquals(String::class, polymorphic.context)
        assertSame(v8.c_2.b, polymorphic.e())
        // The descriptor has exactly two elements, named "type" and "value".
        assertEquals(listOf("type", "value"), List(polymorphic.f()) { polymorphic.g(it) })
        val impl = polymorphic.original as v8.h_2
        assertEquals("kotlinx.serialization.Polymorphic", impl.serialName)
        val generic = i.a_2.f("G", v8.c_2.b, arrayOf<v8.g_2>(impl), d0.a_2(20, null)) as v8.h_2
        // Selector 16 matches e0_2.e computed with the generic's own type parameter, and differs
        // from the result computed with an empty array, so the result depends on the type
        // parameters.
        assertEquals(x8.e0_2.e(generic, arrayOf(impl)), LambdaDispatch(16, generic)())
        assertNotEquals(x8.e0_2.e(generic, arrayOf()), LambdaDispatch(16, generic)())
    }
}
