/*
 * Exercises SwitchLambda, which is built from a receiver, an integer tag and an argument and
 * returns a result or acts when invoked. The tests cover error-transformer composition,
 * serialization descriptors and name maps, WorkManager cancellation, and Koin resolution. Each
 * test checks either the returned object or the side effects left on a database or a factory.
 */
package app.lambda

import androidx.work.Configuration
import androidx.work.WorkInfo.State
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.WorkSpec
import java.util.UUID
import javax.inject.Provider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SwitchLambdaTest {
    enum class Mode { Fast, Slow }

    /**
     * Builds a fresh SwitchLambda for each call, so no state carries over between calls except
     * through the receiver and argument.
     */
    private fun run(receiver: Any?, tag: Int, argument: Any?) = SwitchLambda(receiver, tag, argument).invoke()

    @Test
    fun errorTransformerPutsTheExternalOneFirst() {
        val dependencies = z7.a_2(D7.a_2(), object : t7.c_2 {})
        // With a null receiver, tag 26 returns a single w5.e_2. With a Provider, it returns a
        // b5.e_2 whose list holds the provided object first and the w5.e_2 second.
        assertTrue(run(null, 26, dependencies) is w5.e_2)
        val external = object : E7.a_2 {}
        val composite = run(Provider { external }, 26, dependencies) as b5.e_2
        assertEquals(10, composite.a)
        assertSame(external, composite.b!![0])
        assertTrue(composite.b!![1] is w5.e_2)
    }

    @Test
    fun serializationTags() {
        val s = object : t8.a_2 {}
        // Tag 19 wraps whatever the given lambda returns, whether null or s.
        assertNull((run(x8.p_2 { _: Any? -> null }, 19, String::class) as x8.j).a)
        assertSame(s, (run(x8.p_2 { _: Any? -> s }, 19, String::class) as x8.j).a)
        val d = run(x8.B_2(Mode.values(), null), 20, "Mode") as v8.g_2
        assertEquals(listOf("Fast", "Slow"), (0 until d.f()).map { d.g(it) })
        // Passing an existing descriptor returns that same instance instead of building a new one.
        assertSame(d, run(x8.B_2(Mode.values(), d), 20, "Mode"))
        assertSame(v8.l_2.e, (run(x8.b0_2()) as v8.g_2).e())
        val names = object : v8.g_2 by d {
            override fun h(index: Int): List<Any?> = if (index == 0) listOf(y8.v_2("Quick", "Rapid")) else emptyList()
        }
        // Tag 27 builds a name-to-index map. With JsonConfig(true) it includes element names as
        // well as the alternate names from h(0), all lowercased. With false it keeps only the
        // alternates, with their case unchanged.
        assertEquals(mapOf("quick" to 0, "rapid" to 0, "fast" to 0, "slow" to 1), run(names, 27, y8.c_2(y8.JsonConfig(true))))
        assertEquals(mapOf("Quick" to 0, "Rapid" to 0), run(names, 27, y8.c_2(y8.JsonConfig(false))))
        // A descriptor with no alternate names yields the shared empty map instance.
        assertSame(emptyMap<String, Int>(), run(d, 27, y8.c_2(y8.JsonConfig(false))))
    }

    /**
     * An overload that builds SwitchLambda from a serializer alone, with no tag or argument.
     */
    private fun run(serializer: x8.b0_2) = SwitchLambda(serializer).invoke()

    @Test
    fun workManagerCancelsInTransactionThenSchedules() {
        val db = WorkDatabase.create(org.robolectric.RuntimeEnvironment.getApplication(), Runnable::run, true)
        val a = WorkSpec(UUID.randomUUID().toString(), "A")
        val b = WorkSpec(UUID.randomUUID().toString(), "B")
        // Blocked and dependent on a, so cancelling a must cascade to it.
        val after = WorkSpec(UUID.randomUUID().toString(), "After").apply { state = State.BLOCKED }
        db.workSpecDao().insertWorkSpec(a)
        db.workSpecDao().insertWorkSpec(b)
        db.workSpecDao().insertWorkSpec(after)
        db.dependencyDao().insertDependency(Dependency(after.id, a.id))
        val scheduled = ArrayList<String>()
        val cancelled = ArrayList<String>()
        val scheduler = object : Scheduler {
            override fun schedule(vararg specs: WorkSpec) { specs.mapTo(scheduled) { it.id } }
            override fun cancel(id: String) { cancelled += id }
            override fun hasLimitedSchedulingSlots() = true
        }
        // Tag 1 cancels a. The scheduler must be told to cancel only a, and afterwards must
        // schedule only b, the remaining enqueued work.
        run(t2.r_2(Configuration.Builder().build(), db, listOf(scheduler)), 1, UUID.fromString(a.id))
        assertEquals(State.CANCELLED, db.workSpecDao().getState(a.id))
        assertEquals(State.CANCELLED, db.workSpecDao().getState(after.id))
        assertEquals(listOf(a.id), cancelled)
        assertEquals(listOf(b.id), scheduled)
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @Test
    fun koinResolvesAndKeepsSingle() {
        val koin = koinApplication { modules(module { single { StringBuilder("one") } }) }.koin
        val scope = koin.scopeRegistry.rootScope
        // Tag 7 resolves the type from the root scope and must give the same single instance
        // koin.get returns.
        assertSame(koin.get<StringBuilder>(), run(V8.a_2(scope), 7, StringBuilder::class))
        var made = 0
        // Counts how many times the factory body runs, and checks that it receives the scope
        // passed in the context.
        val factory = b9.c_2 { ctx -> assertSame(scope, ctx.scope); ++made }
        val ctx = org.koin.core.instance.InstanceContext(koin.logger, scope)
        run(factory, 10, ctx)
        // Two calls with the same context create the instance once, and the factory's b field
        // records one creation.
        run(factory, 10, ctx)
        assertEquals(1, factory.b)
        assertEquals(1, made)
    }
}
