/*
 * Runs one of twenty-two bodies as a zero-argument function, chosen by the integer code kind and
 * applied to the single target object. invoke() casts target to the type that kind expects and
 * returns the result, which is a new object, a flag, the target itself or Unit. Kind 0 builds the
 * SQLite open helper that OpenHelperDelegate creates lazily. Any kind that is not listed opens a
 * shared writable database under a lock and hands it on. The instance holds only kind and target,
 * though kind 19 also updates the shared set G_2.j.
 */
package app.database

import dispatch.DispatchTarget
import H.E0_2

import R.p_2

import a0.J_2

import action.Action

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import component.TargetHolder
import component.ValueHolder

import content.ContentSource

import g0.H_2

import inject.InstanceProvider

import input.InputEntry

import java.io.File

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

import output.OutputEntry

import r0.D_2
import r0.I_2
import r0.K_2
import r0.Z_2
import r0.m_2

import resources.ResourcesContextWrapper
import resources.WrappedResources

import s0.A_2
import s0.v0_2

import sqlhelper.SharedDatabase

import store.StoreAdapter

import w.s_2

import w1.G_2

import wrapper.SourceWrapper

import x8.e0_2

/**
 * Function object whose body is chosen by [kind]; [target] is the value it works on.
 */
class LambdaDispatch(val kind: Int, val target: Any?) :
    Lambda<Any?>(0), () -> Any? {

    /**
     * Selects kind 11, with the measurement holder as target.
     */
    constructor(measurementHolder: v0_2, settings: A_2) : this(
        11,
        measurementHolder
    )

    /**
     * Each branch casts target to the type its kind expects, so a kind paired with the wrong
     * target fails with ClassCastException; every kind outside 0 to 20 falls to the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Allocates an output array of the same length as the input array, with every slot
            // null, for the caller to fill.
            20 -> arrayOfNulls<OutputEntry>((target as Array<InputEntry>).size)
            19 -> {
                // Resolves the file by invoking the target's a_5 function, then claims its
                // absolute path in the set G_2.j.
                val standardFile = (target as G_2).a_5.invoke() as java.io.File
                val absolutePath = standardFile.absolutePath
                // The check and the insert run under the same lock, so two callers on one path
                // can't both pass the contains test; for example, a second instance on the same
                // file finds its path already present and throws instead of getting the file.
                synchronized(G_2.k) {
                    val set = G_2.j
                    if (set.contains(absolutePath)) {
                        throw kotlin.IllegalStateException(
                            "There are multiple DataStores active for the same file: $standardFile. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).",
                        )
                    }
                    set.add(absolutePath)
                }
                // Returns the file only after its path is registered; this branch never removes
                // the path again.
                standardFile
            }
            18 -> {
                // Looks for the first Y.p_2 node (kind mask 0x400), starting at this node and then among its descendants.
                val node: T.k_2 = target as w.B_2
                // The outer walk starts at node.b, with current following matching nodes while
                // stack holds the extra branches found on the way.
                var current: T.k_2? = node.b
                var stack: J.d_2<T.k_2>? = null
                // result serves as the per-node match counter in the outer loop and, at exit, is 1
                // for a found node whose test passed and 0 otherwise.
                var result: Int
                while (true) {
                    val direction = Y.g_2.k
                    result = 0
                    // Once the outer walk runs out, a depth-first search of the descendants takes
                    // over, using a 16-slot stack; it requires the n flag of node.b.
                    if (current == null) {
                        val self = node.b
                        if (!self.n) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        val branches = J.d_2(arrayOfNulls<T.k_2>(16))
                        // Seeds the stack with self.g when that is present, otherwise hands self
                        // and the stack to r0.f_2.b.
                        val child = self.g
                        if (child == null) {
                            r0.f_2.b(branches, self)
                        } else {
                            branches.b(child)
                        }
                        search@ while (branches.o()) {
                            // Pops from the top, so the search is last in, first out.
                            val popped = branches.q(branches.d - 1)
                            // A popped node whose e field lacks bit 0x400 is passed to r0.f_2.b
                            // with the stack and is not examined itself.
                            if ((popped.e and 0x400) == 0) {
                                r0.f_2.b(branches, popped)
                                continue
                            }
                            var candidate: T.k_2? = popped
                            // Walks the popped node and its g chain until one has bit 0x400 in d;
                            // only that first match is searched further.
                            while (candidate != null) {
                                if ((candidate.d and 0x400) != 0) {
                                    var pending: J.d_2<T.k_2>? = null
                                    while (candidate != null) {
                                        // The first Y.p_2 reached ends the whole search; it is
                                        // tested with B when n0().a is set, otherwise with i,
                                        // passing 7 and the direction.
                                        if (candidate is Y.p_2) {
                                            result = if (candidate.n0().a) {
                                                if (Y.c_2.B(candidate)) 1 else 0
                                            } else {
                                                if (Y.c_2.i(candidate, 7, direction)) 1 else 0
                                            }
                                            break@search
                                        }
                                        // For an m_2 node, scans its p chain: the first match
                                        // becomes the candidate, and from the second on, that
                                        // match and every later one go onto pending; with three
                                        // matches, pending holds all three and the candidate is
                                        // null.
                                        if ((candidate.d and 0x400) != 0 && candidate is m_2) {
                                            var delegated = candidate.p
                                            var count = 0
                                            while (delegated != null) {
                                                if ((delegated.d and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegated
                                                    } else {
                                                        if (pending == null) {
                                                            pending = J.d_2(arrayOfNulls<T.k_2>(16))
                                                        }
                                                        if (candidate != null) {
                                                            pending.b(candidate)
                                                            candidate = null
                                                        }
                                                        pending.b(delegated)
                                                    }
                                                }
                                                delegated = delegated.g
                                            }
                                            if (count == 1) {
                                                // Exactly one match: the search continues with it
                                                // directly, without using pending.
                                                continue
                                            }
                                        }
                                        // Takes the next candidate from pending; the inner walk
                                        // stops once this gives null.
                                        candidate = r0.f_2.e(pending)
                                    }
                                    break
                                }
                                candidate = candidate.g
                            }
                        }
                        // Leaves the outer loop after the descendant search whether or not a node
                        // was found, and result stays 0 if none was.
                        break
                    }
                    // Mirrors the pending logic above using stack, and a node that is not an m_2
                    // goes straight to the next stack entry.
                    if (current !is Y.p_2) {
                        if ((current.d and 0x400) != 0 && current is m_2) {
                            var delegated = current.p
                            while (delegated != null) {
                                if ((delegated.d and 0x400) != 0) {
                                    // Counts matches from 0, because result was reset at the top
                                    // of this iteration.
                                    if (++result == 1) {
                                        current = delegated
                                    } else {
                                        if (stack == null) {
                                            stack = J.d_2(arrayOfNulls<T.k_2>(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegated)
                                    }
                                }
                                delegated = delegated.g
                            }
                            if (result == 1) {
                                continue
                            }
                        }
                        current = r0.f_2.e(stack)
                        continue
                    }
                    // A Y.p_2 found on the outer walk is tested the same way as in the descendant
                    // search.
                    result = if (current.n0().a) {
                        if (Y.c_2.B(current)) 1 else 0
                    } else {
                        if (Y.c_2.i(current, 7, direction)) 1 else 0
                    }
                    break
                }
                // Returns true only when a Y.p_2 was found and its test passed.
                result != 0
            }
            // Runs the target's v function for its effect and reports true whatever it returns.
            17 -> {
                (target as s_2).v.invoke()
                true
            }
            // Passes the target together with its k field to e0_2.e and returns that result.
            16 -> e0_2.e(
                target as v8.h_2,
                target.k
            )

            // Performs the action and returns Unit, so callers get no value back.
            15 -> {
                val action = target as Action
                action.perform()
                Unit
            }
            14 -> {
                val polymorphic = target as t8.d_2
                // Builds an object with i.a_2.f from the name kotlinx.serialization.Polymorphic
                // and a kind-20 d0.a_2 over the target, then passes it to v8.b_2 with the target's
                // a field.
                v8.b_2(i.a_2.f("kotlinx.serialization.Polymorphic", v8.c_2.b, arrayOf<v8.g_2>(), d0.a_2(20, polymorphic)), polymorphic.a)
            }

            13 -> WrappedResources(ResourcesContextWrapper.superResources(target as ResourcesContextWrapper))
            12 -> StoreAdapter(target as w1.i_2)
            // Only checks the target: the cast throws on null or on a value that is not a v0_2,
            // and reading the class has no further effect.
            11 -> {
                val holder = target as v0_2
                holder.javaClass
                Unit
            }
            10 -> {
                // Runs the block against the shared scope Z_2.H_3, then recomputes scope.v from
                // p.f over s, u and t, so v reflects the state after the block.
                val block = target as (J_2) -> Any?
                val scope = Z_2.H_3
                block.invoke(scope)
                scope.v = scope.p.f(scope.s, scope.u, scope.t)
                Unit
            }

            9 -> {
                // Calls B0 on p of the target only when p is non-null; otherwise nothing happens.
                val owner = (target as Z_2).p
                owner?.B0()
                Unit
            }
            8 -> {
                val layoutDelegate = target as K_2
                // Passes the delegate's t to s on the object a() returns.
                val owner = layoutDelegate.a()
                val value = layoutDelegate.t
                owner.s(value)
                Unit
            }
            7 -> {
                val passDelegate = target as I_2
                val layoutDelegate = passDelegate.I
                // Zeroes k, then for every child saves the old i into h, sets i to Int.MAX_VALUE,
                // clears u and turns an l of 2 into 3.
                layoutDelegate.k = 0
                val children = layoutDelegate.a.s()
                val childContent = children.b
                for (index in 0 until children.d) {
                    val child = (childContent[index] as D_2).w.r
                    child.h = child.i
                    child.i = Int.MAX_VALUE
                    child.u = false
                    if (child.l == 2) {
                        child.l = 3
                    }
                }
                // Clears each child's v_3.d before scope.k() runs; the last loop copies d into e
                // after k().
                val nodes = passDelegate.I.a.s()
                val nodeContent = nodes.b
                for (index in 0 until nodes.d) {
                    (nodeContent[index] as D_2).w.r.v_3.d = false
                }
                // Runs k on the object from e().e0(); the old i values were saved into h first so
                // they can be compared afterwards.
                val scope = passDelegate.e().e0()
                scope.k()
                val layoutNode = passDelegate.I.a
                val ordered = layoutNode.s()
                val orderedContent = ordered.b
                for (index in 0 until ordered.d) {
                    val node = orderedContent[index] as D_2
                    // A child whose saved h differs from its q() makes the layout node run G() and
                    // v(), and a q() of Int.MAX_VALUE also runs r.a0(); h=2 with q()=MAX_VALUE
                    // runs all three, while h=2 with q()=2 runs none.
                    if ((node.w.r.h != node.q())) {
                        layoutNode.G()
                        layoutNode.v()
                        if (node.q() == kotlin.Int.MAX_VALUE) {
                            node.w.r.a0()
                        }
                    }
                }
                val all = layoutNode.s()
                val allContent = all.b
                for (index in 0 until all.d) {
                    val lines = (allContent[index] as D_2).w.r.v_3
                    // Copies d into e for every child as the last step.
                    lines.e = lines.d
                }
                Unit
            }

            6 -> {
                // Sets x on r and, when s exists, u on s; a null s is skipped.
                val engine = (target as D_2).w
                engine.r.x = true
                val secondary = engine.s
                if (secondary != null) {
                    secondary.u = true
                }
                Unit
            }
            5 -> {
                // Fetches an instance from the provider and returns its value; the instance must
                // be a ValueHolder.
                val provider = target as InstanceProvider
                (provider.get() as ValueHolder).value
            }
            4 -> {
                val holder = target as ContentSource
                // Wraps the content source in a SourceWrapper whose second argument is 1.
                SourceWrapper(holder, 1)
            }
            // Builds a text line that embeds the string form of the parameters.
            3 -> "| >> parameters ${target as ParametersHolder} "
            2 -> {
                val holder = target as H_2
                // Increments c only when holder.k still equals it, as a compare-and-increment:
                // with k=3 and c=3 it sets 4, and with c=4 nothing happens.
                val expected = holder.k
                val state = holder.h
                if (expected == (p_2.t(state.c, state) as E0_2).c) {
                    state.g((p_2.t(state.c, state) as E0_2).c + 1)
                }
                Unit
            }
            // Returns the target unchanged.
            1 -> target
            0 -> {
                // Reads the delegate's settings once, at creation; only write-ahead logging can
                // change later, through the delegate.
                val delegate = target as OpenHelperDelegate
                val context = delegate.context
                val databaseName = delegate.databaseName
                val deleteOnError = delegate.deleteOnError
                val callback = delegate.callback
                // A null name skips the no-backup path; with a name and the flag set, the helper
                // gets the absolute path of that file under noBackupFilesDir.
                val helper: SQLiteOpenHelper = if (databaseName != null && delegate.useNoBackupDirectory) {
                    val file = File(context.noBackupFilesDir, databaseName)
                    FrameworkOpenHelper(context, file.absolutePath, OpenHelperCallbacks(), callback, deleteOnError)
                } else {
                    FrameworkOpenHelper(context, databaseName, OpenHelperCallbacks(), callback, deleteOnError)
                }
                // Applies the flag recorded before creation, so a setting made earlier is not
                // lost.
                helper.setWriteAheadLoggingEnabled(delegate.writeAheadLogging)
                helper
            }
            else -> {
                val dispatchTarget = (target as TargetHolder).target as DispatchTarget
                val manager = dispatchTarget.sharedDatabase as SharedDatabase
                // Opening the writable database, counting the reference and recording the thread
                // happen together under the manager's lock; useDatabase runs after the lock is
                // released.
                synchronized(manager) {
                    manager.database = manager.helper.writableDatabase
                    manager.referenceCount++
                    manager.threads.add(Thread.currentThread())
                    manager.database as SQLiteDatabase
                }.let {
                    // Returns whatever useDatabase returns.
                    dispatchTarget.useDatabase(it)
                }
            }
        }
    }
}
