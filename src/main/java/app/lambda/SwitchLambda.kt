/*
 * Bundles many unrelated zero-argument callbacks into one Function0 whose invoke picks a body by
 * the integer tag and casts receiver and argument to the types that body expects. The three values
 * are fixed at construction, so a tag paired with the wrong receiver or argument fails with a
 * ClassCastException only when invoke runs. The two secondary constructors fix the tag at 5 and 21
 * and place their inputs into receiver and argument. Some bodies store their result in a Ref
 * holder or a field of the receiver instead of returning it, and those return Unit.
 */
package app.lambda

import G7.Db
import H.u_2
import androidx.navigation.NavBackStackEntry
import N1.m_2
import org.koin.core.instance.InstanceContext
import Y.p_2
import android.content.Context
import android.database.Cursor
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.c0_2
import androidx.work.Logger
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.UUID
import javax.inject.Provider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import org.json.JSONObject
import p0.s_2
import r0.D_2
import r0.I_2
import r0.K_2
import r0.L_2
import r0.M_2
import r0.j0_2
import r0.m0
import r0.n0_2
import t.z_2
import t2.r_2
import w.C_2
import x2.e_2
import x2.g_2
import x8.A_2
import x8.b0_2
import x8.j
import z8.q_2

// Several lambdas merged into one class; [tag] selects which body runs.
class SwitchLambda(
    val receiver: Any?,
    val tag: Int,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The boolean flag is not stored; the entry becomes the argument, and the tag 5 body passes it
     * to e on the target.
     */
    constructor(target: m_2, key: NavBackStackEntry, flag: Boolean) : this(target, 5, key)

    /**
     * The receiver is fixed to the string "kotlin.Unit", which the tag 21 body passes as the first
     * value to i.a_2.f, with the serializer as the argument.
     */
    constructor(serializer: b0_2) : this("kotlin.Unit", 21, serializer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (tag) {
        // A non-null receiver is returned as it is; otherwise the argument is used only when its
        // k() is true, and a false k() yields null.
        0 -> (receiver as Z.d_2?) ?: (argument as p0.k_2).takeIf { it.k() }?.let { com.bumptech.glide.c_2.c(0L, F2.k_2.G(it.n())) }
        1 -> {
            val workManager = receiver as r_2
            val database: WorkDatabase = workManager.d
            // The transaction runs to completion before scheduling, so Schedulers.schedule reads
            // the database after the block built from the UUID has run.
            database.runInTransaction(C2.b_2(workManager, 0, argument as UUID))
            Schedulers.schedule(workManager.c, workManager.d, workManager.f)
            Unit
        }
        2 -> (receiver as View.OnClickListener).onClick(argument as View)
        3 -> (receiver as Db).b.a(argument as u7.h_2) as Boolean
        4 -> {
            val set = receiver as z_2
            val elements = set.b
            val metadata = set.a
            // Each metadata Long holds eight one-byte slots, and the last group is at index size -
            // 2; with fewer than two Longs lastGroup is negative and no element is visited.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skip groups in which every slot is empty or deleted.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group before the last has 8 slots: there (group - lastGroup).inv()
                        // is non-negative and the shift yields 0. For the last group it is -1, so
                        // the shift yields 1 and the count drops to 7.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A slot byte below 128 has its high bit clear, which this loop treats
                            // as occupied, so only those elements reach z on the argument.
                            if ((slots and 0xffL) < 128L) {
                                (argument as u_2).z(elements[(group shl 3) + slot])
                            }
                            // Shifting by 8 brings the next slot's byte into the low bits tested
                            // above; the element index is group * 8 + slot, so group 2, slot 3
                            // reads elements[19].
                            slots = slots shr 8
                        }
                        // Only the last group is scanned with fewer than 8 slots, so iteration
                        // stops here.
                        if (count != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
            Unit
        }
        5 -> {
            (receiver as m_2).e(argument as NavBackStackEntry)
            Unit
        }
        6 -> {
            // l is computed from holder.e before d is called with holder.e.b, and the value from l
            // is what this branch returns.
            val holder = argument as U6.a_2
            val result = (receiver as J4.k_2).l(holder.e)
            holder.d(holder.e.b)
            result
        }
        7 -> V8.a_2.d(receiver as V8.a_2, argument as KClass<*>)
        8 -> {
            (receiver as X.b_2).r.invoke(argument as X.c_2)
            Unit
        }
        9 -> {
            // The value is stored in the shared ObjectRef rather than returned, so the caller
            // reads it from that reference after invoke.
            val value = (argument as p_2).n0()
            (receiver as Ref.ObjectRef<Any?>).element = value
            Unit
        }
        10 -> {
            val holder = receiver as b9.c_2
            // b is computed only while it is null, so later calls keep the first result; a null
            // result from a is computed again on the next call.
            if (holder.b == null) holder.b = holder.a(argument as InstanceContext)
            Unit
        }
        11 -> {
            ((receiver as c0_2).e as (x6.h_2) -> Any?).invoke(argument as x6.h_2)
            Unit
        }
        12 -> {
            val filesDir = (receiver as Context).filesDir
            // The argument fills the %s placeholder, so each distinct string gets its own JSON
            // file directly in the files directory.
            File(filesDir, String.format("divkit_optimized_viewpool_profile_%s.json", argument as String))
        }
        13 -> {
            val nodes = (receiver as D_2).v_3
            // The walk starts only when nodes.f.e has the 8 bit set, and each node in the f chain
            // is searched further only when its own d has that bit.
            if ((nodes.f.e and 8) != 0) {
                var node: T.k_2? = nodes.e as n0_2
                while (node != null) {
                    if ((node.d and 8) != 0) {
                        var current: T.k_2? = node
                        var stack: J.d_2<T.k_2>? = null
                        while (current != null) {
                            if (current is m0) {
                                val config = argument as Ref.ObjectRef<x0.h_2>
                                // When p() is true a fresh x0.h_2 with d set replaces the shared
                                // value; Y() then sets c on whichever value the reference holds,
                                // and G receives that value.
                                if (current.p()) {
                                    val merged = x0.h_2()
                                    config.element = merged
                                    merged.d = true
                                }
                                if (current.Y()) {
                                    config.element.c = true
                                }
                                current.G(config.element)
                            } else if ((current.d and 8) != 0 && current is r0.m_2) {
                                var child = current.p
                                var count = 0
                                while (child != null) {
                                    if ((child.d and 8) != 0) {
                                        // The first matching child becomes current directly; at
                                        // the second match the first child is moved to the stack
                                        // along with every later match, so a lone match never
                                        // allocates the stack.
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) stack = J.d_2(arrayOfNulls<T.k_2>(16))
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.g
                                }
                                // With exactly one matching child the loop descends into it at
                                // once; otherwise current is replaced by r0.f_2.e(stack).
                                if (count == 1) continue
                            }
                            current = r0.f_2.e(stack)
                        }
                    }
                    node = node.f
                }
            }
            Unit
        }
        14 -> {
            val owner = receiver as K_2
            // The scope comes from owner.a().p?.j, falling back to the placementScope of the
            // s0.p_2 obtained from owner.a.
            val scope = owner.a().p?.j ?: (r0.f_2.s(owner.a) as s0.p_2).placementScope
            val params = argument as I_2
            val layerBlock = params.C
            val layer = params.D
            // A non-null layer is placed through J0 with that layer; otherwise M receives the
            // layer block, which may be null. All three paths derive the position from params.E
            // and placeable.f through L0.f_2.c.
            if (layer != null) {
                val placeable = owner.a()
                val position = params.E
                val zIndex = params.F
                p0.t_2.a(scope, placeable)
                placeable.J0(L0.f_2.c(position, placeable.f), zIndex, layer)
            } else if (layerBlock == null) {
                val placeable = owner.a()
                val position = params.E
                val zIndex = params.F
                p0.t_2.a(scope, placeable)
                placeable.M(L0.f_2.c(position, placeable.f), zIndex, null)
            } else {
                val placeable = owner.a()
                val position = params.E
                val zIndex = params.F
                p0.t_2.a(scope, placeable)
                placeable.M(L0.f_2.c(position, placeable.f), zIndex, layerBlock)
            }
            Unit
        }
        15 -> {
            // The callback is looked up on each invoke; when h() returns null the argument is
            // dropped, otherwise it is wrapped in L_2 and passed on.
            val callback = (receiver as j0_2).b.h()
            if (callback != null) {
                callback.invoke(L_2(argument as M_2))
            }
            Unit
        }
        16 -> s0.p_2.a(receiver as s0.p_2, argument as KeyEvent)
        17 -> {
            // As with tag 9, the result goes into the caller's ObjectRef instead of being
            // returned.
            val value = r0.f_2.h(argument as C_2, s_2.a)
            (receiver as Ref.ObjectRef<Any?>).element = value
            Unit
        }
        18 -> {
            // The debug line is logged under x2.l_2.a before the argument is unregistered through
            // a on the receiver.
            Logger.get().debug(x2.l_2.a, "NetworkRequestConstraintController unregister callback")
            (receiver as g_2).a.unregisterNetworkCallback(argument as e_2)
            Unit
        }
        19 -> j(((receiver as x8.p_2).a as (KClass<*>) -> Any?).invoke(argument as KClass<*>) as t8.a_2?)
        20 -> {
            val holder = receiver as x8.B_2
            // holder.b is used when present; otherwise a new A_2 named by the argument gets one k
            // call per value of holder.a with its name and false. The new descriptor is returned
            // without being stored in holder.b.
            var descriptor: v8.g_2? = holder.b
            if (descriptor == null) {
                val values = holder.a
                val generated = A_2(argument as String, values.size)
                descriptor = generated
                for (value in values) {
                    generated.k(value.name, false)
                }
            }
            descriptor
        }
        21 -> i.a_2.f(receiver as String, v8.l_2.e, emptyArray<v8.g_2>(), d0.a_2(26, argument as b0_2))
        22 -> {
            val context = receiver as Context
            val name = (argument as y1.b_2).a
            val fileName = "$name.preferences_pb"
            // The path is built from the application context, so for a name "settings" any context
            // resolves to filesDir/datastore/settings.preferences_pb.
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        23 -> {
            val tracker = (receiver as y2.c_2).a
            val listener = argument as y2.a_2
            // Removal and the emptiness check run under the lock tracker.c, so d() runs only when
            // this call removes the last listener; a listener not in the set changes nothing.
            synchronized(tracker.c) {
                if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                    tracker.d()
                }
            }
            Unit
        }
        24 -> {
            val index = receiver as Ref.IntRef
            val container = argument as y6.f_2
            // The shared IntRef is left at the first y6.a_2 at or after its start; for items [x,
            // a, a] starting at 0 it ends at 1 and item 1's b is returned.
            while (index.element < container.g().size && container.g()[index.element] !is y6.a_2) {
                index.element++
            }
            // getOrNull with an index past the end yields null, so the result is then null.
            val item = container.g().getOrNull(index.element)
            (item as? y6.a_2)?.b
        }
        25 -> {
            val rows = receiver as y7.e_2
            // Once rows.c is true every call throws before the cursor is read.
            if (rows.c) throw IllegalStateException("Data no longer valid!")
            val storage = argument as y7.i_2
            val cursor: Cursor = rows.b
            // The column index is looked up by name on each call, and the blob is decoded as
            // UTF-8; text that is not a JSON object makes JSONObject throw JSONException.
            val blob = cursor.getBlob(y7.i_2.g(storage, cursor, "raw_json_data"))
            JSONObject(String(blob, StandardCharsets.UTF_8))
        }
        26 -> {
            val dependencies = argument as z7.a_2
            val externalTransformer = receiver as Provider<*>?
            if (externalTransformer == null) {
                w5.e_2(dependencies.b as D7.a_2, dependencies.c as t7.c_2)
            } else {
                val transformers = arrayOfNulls<E7.a_2>(2)
                transformers[0] = externalTransformer.get() as E7.a_2
                transformers[1] = w5.e_2(dependencies.b as D7.a_2, dependencies.c as t7.c_2)
                b5.e_2(10, transformers)
            }
        }
        else -> {
            val map = LinkedHashMap<String, Int>()
            val config = argument as y8.c_2
            val descriptor = receiver as v8.g_2
            // Keys are lower-cased only when config.a.m is set and the descriptor's e() equals
            // v8.k_2.c.
            val lowercase = config.a.m && descriptor.e() == v8.k_2.c
            q_2.m(descriptor, config)
            for (index in 0 until descriptor.f()) {
                // Alternative names come from the element's single y8.v_2 annotation; none or
                // several such annotations give null through singleOrNull and add no keys.
                val alternatives = descriptor.h(index).filterIsInstance<y8.v_2>().singleOrNull()?.names
                if (alternatives != null) {
                    for (alternative in alternatives) {
                        val key = if (lowercase) alternative.lowercase() else alternative
                        q_2.d(map, descriptor, key, index)
                    }
                }
                // The element's own name is added only in the lower-casing case; with it on,
                // element "UserId" at index 2 adds "userid" mapped to 2.
                var name: String? = null
                if (lowercase) {
                    name = descriptor.g(index).lowercase()
                }
                if (name != null) {
                    q_2.d(map, descriptor, name, index)
                }
            }
            // An empty map is replaced by the shared emptyMap() value, so callers see that instead
            // of a fresh empty map.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
    }
}
