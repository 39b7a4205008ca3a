/*
 * MultiTypeWrapper packs several unrelated behaviours into one class: `kind` picks the behaviour
 * and `target` holds the object it works on. Each constructor sets `kind` and fills `target`, and
 * each method casts `target` to the type it expects, so a method must only be called on an
 * instance built for the matching kind, or the cast fails. The behaviours cover a scope-to-value
 * multimap that turns a second value into a `MutableScatterSet`, forwarding analytics events as
 * JSON breadcrumbs, a one-way binder call, a RenderScript blur, and writing session values to
 * SQLite. Static helpers style views and bitmaps.
 */
package app.support

import A1.l_2

import B6.k_2

import E3.h_2

import E6.L_2

import F2.f_2
import F2.i_2

import F8.m_2

import G7.I5_2
import G7.Lf
import G7.Mf

import H.N0
import H.T_2
import H.d_2
import H.f0_2

import I6.C_2
import I6.G_2
import I6.g_2

import J4.p_2
import J4.q_2
import J4.r_2

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.collection.MutableScatterSet

import com.google.android.gms.common.internal.e_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.torvivia.kukukube.R

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import t.B_2
import t.w_2

class MultiTypeWrapper : D6.b_2, e_2, n6.e_2, h_2, H4.b_2, I4.a_2, H4.a_2 {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val kind: Int

    // The object the selected behaviour works on.
    @JvmField
    var target: Any? = null

    /**
     * Kind and target come straight from the caller with no check, so the caller must pass a
     * target that fits the methods it will use.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds 4, 5, 8, 18, 28 and 29 get their own target, and every other kind, such as 0, gets an
     * empty `ConcurrentLinkedQueue`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> target = Rect()
            5 -> {
                val timeUnit = TimeUnit.MINUTES
                target = m_2(E8.d_2.h, timeUnit)
            }
            // The object for kind 8 is chosen by API level, so devices on API 28 or later get the
            // `b5` variant and older ones get the `o4` variant.
            8 -> target = if (Build.VERSION.SDK_INT >= 28) b5.e_2(7) else o4.e_2(7)
            18 -> target = LinkedHashSet<Any?>()
            28 -> target = SparseArray<Any?>(10)
            29 -> {
                B_2.a
                target = w_2()
            }
            else -> target = ConcurrentLinkedQueue<Any?>()
        }
    }

    constructor(renderScript: RenderScript) {
        this.kind = 27
        this.target = renderScript
    }

    constructor(textView: TextView?) {
        this.kind = 7
        f6.e_2.h(textView, "textView cannot be null")
        this.target = C1.g_2(textView)
    }

    constructor(editText: EditText?) {
        this.kind = 6
        f6.e_2.h(editText, "editText cannot be null")
        this.target = B2.c_2(editText)
    }

    /**
     * With no core threads, no upper limit and a `SynchronousQueue`, each task goes straight to an
     * idle thread or to a new one. Threads idle for 60 seconds end, so an idle pool holds no
     * threads.
     */
    constructor(factory: C8.b_2) {
        this.kind = 15
        this.target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), factory)
    }

    /**
     * Returns true only if `value` was actually removed. When the scope holds a set and that set
     * becomes empty, the scope is also passed to `g`, so no empty set is left stored under a key.
     */
    fun removeValue(scope: Any?, value: Any?): Boolean {
        val scatterMap = target as w_2
        val current = scatterMap.e(scope)
        var removed = false
        if (current == null) {
            return false
        }
        if (current is MutableScatterSet<*>) {
            val set = current as MutableScatterSet<Any?>
            val wasRemoved = set.remove(value)
            if (wasRemoved && set.isEmpty()) {
                scatterMap.g(scope)
            }
            return wasRemoved
        }
        // A lone value must be equal to `value` before the scope is passed to `g`. Otherwise the
        // map is left unchanged and false is returned.
        if (current == value) {
            scatterMap.g(scope)
            removed = true
        }
        return removed
    }

    override fun b(value: Any?) {
        when (kind) {
            13 -> {
                val checked = value as Boolean?
                if (checked != null) {
                    (target as G_2).setChecked(checked)
                }
            }
            else -> if ((value as Long?) != null) {
                target as s6.a_2
            }
        }
    }

    fun flush() {
        (target as F1.w_2).h.O()
    }

    /**
     * Does nothing until `a` has stored a receiver in `target`. Only a `JSONException` is caught
     * and logged, and the event is then dropped.
     */
    override fun e(bundle: Bundle?, name: String?) {
        val receiver = target as p_2?
        if (receiver != null) {
            try {
                // For example, event name "x" with a bundle {a=1} becomes
                // `$A$:{"name":"x","parameters":{"a":1}}`.
                val message = "\$A\$:" + bundleToJson(bundle!!, name)
                val breadcrumbLogger: r_2 = receiver.a
                // The time queued with the message is counted from the logger's `d` field, not
                // taken as an absolute time.
                val elapsed = System.currentTimeMillis() - breadcrumbLogger.d
                breadcrumbLogger.o.a.a(q_2(breadcrumbLogger, elapsed, message, 0))
            } catch (exception: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun s(bundle: Bundle?) {
        (target as z4.c_2).a("clx", bundle, "_ae")
    }

    /**
     * Storing the same object twice leaves one plain value. A second, different object turns the
     * entry into a `MutableScatterSet` holding both, and later values are added to that set.
     */
    fun putValue(scope: Any?, value: Any?) {
        val scatterMap = target as w_2
        val index = scatterMap.d(scope)
        val isNew = index < 0
        val existing: Any? = if (isNew) null else scatterMap.c[index]
        var stored = value
        if (existing != null) {
            if (existing is MutableScatterSet<*>) {
                (existing as MutableScatterSet<Any?>).add(value)
                stored = existing
            } else if (existing !== value) {
                val scatterSet = MutableScatterSet<Any?>()
                scatterSet.add(existing)
                scatterSet.add(value)
                stored = scatterSet
            } else {
                stored = existing
            }
        }
        if (isNew) {
            // A negative index encodes the free slot as its bitwise complement
            val slot = index.inv()
            scatterMap.b[slot] = scope
            scatterMap.c[slot] = stored
            return
        }
        scatterMap.c[index] = stored
    }

    /**
     * Walks every occupied slot and takes `scope` out of each value. It passes an index to `h`
     * when a set becomes empty or when a single value is the same object as `scope`.
     */
    fun removeScope(scope: Any?) {
        val scatterMap = target as w_2
        val metadata = scatterMap.a
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return
        }
        var group = 0
        while (true) {
            var slots = metadata[group]
            // Each metadata word describes eight slots; only groups with a full slot are scanned
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                // Gives 8 for every group before the last. For the last group, `group - lastIndex`
                // is 0, its inverse is -1, shifting that right by 31 gives 1, and so count is 7.
                val count = 8 - ((group - lastIndex).inv() ushr 31)
                for (offset in 0 until count) {
                    // A low byte below 128 is treated as an occupied slot. The word is then
                    // shifted right by 8 so the next slot's byte comes into the low position.
                    if ((slots and 0xffL) < 128L) {
                        // For example, group 2 with offset 3 gives index 19.
                        val index = (group shl 3) + offset
                        val key = scatterMap.b[index]
                        val value = scatterMap.c[index]
                        val remove: Boolean
                        if (value is MutableScatterSet<*>) {
                            val set = value as MutableScatterSet<Any?>
                            set.remove(scope)
                            remove = set.isEmpty()
                        } else {
                            remove = value === scope
                        }
                        if (remove) {
                            scatterMap.h(index)
                        }
                    }
                    slots = slots shr 8
                }
                if (count != 8) {
                    return
                }
            }
            if (group == lastIndex) {
                return
            }
            group++
        }
    }

    /**
     * Writes a presence flag (0 or 1) and then, when present, the parcelable from `target`. It
     * sends transaction code 1 with flag 1, which is `FLAG_ONEWAY`, so no reply parcel is read.
     */
    override fun v(client: Any?, completion: Any?) {
        val gmsClient: com.google.android.gms.common.internal.f_2 = client as G3.d_2
        val taskSource = completion as TaskCompletionSource<Any?>
        val remoteService: O3.a_2 = gmsClient.service as G3.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(remoteService.d)
        O3.b_2.a
        val payload = target as com.google.android.gms.common.internal.p_2?
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        }
        try {
            remoteService.c.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even if `transact` throws. In that case the task is never
            // completed.
            parcel.recycle()
        }
        taskSource.setResult(null)
    }

    /**
     * The stored receiver is what `e` reads later. Passing null turns forwarding off again.
     */
    override fun a(receiver: p_2?) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun f(listener: L_2?) {
        when (kind) {
            13 -> (target as G_2).setOnCheckedChangeListener(listener)
            else -> target as s6.a_2
        }
    }

    /**
     * A radius of 0 returns the same bitmap. Any other radius returns a new bitmap and leaves the
     * input unchanged.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        val scale: Float
        if (radius == 0) {
            return bitmap
        }
        val width = bitmap.width
        val height = bitmap.height
        var blurRadius = radius
        // The blur script accepts at most 25, so larger radii are reached by shrinking the bitmap first
        if (blurRadius > 25) {
            // For example, radius 50 gives scale 2.0, so a 200x100 bitmap is shrunk to 100x50 and
            // blurred at radius 25. The result stays at the reduced size.
            scale = blurRadius / 25.0f
            blurRadius = 25
        } else {
            scale = 1.0f
        }
        val source = if (scale != 1.0f) Bitmap.createScaledBitmap(bitmap, (width / scale).toInt(), (height / scale).toInt(), false) else bitmap.copy(bitmap.config!!, false)
        val renderScript = target as RenderScript
        val input = Allocation.createFromBitmap(renderScript, source)
        val output = Allocation.createTyped(renderScript, input.type)
        val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setRadius(blurRadius.toFloat())
        blur.setInput(input)
        blur.forEach(output)
        output.copyTo(source)
        // The allocations and the script are destroyed only after `copyTo` has written the result
        // into `source`.
        input.destroy()
        output.destroy()
        blur.destroy()
        return source
    }

    /**
     * If `loader.b()` returns 1, the result is created right away. Otherwise a pending result is
     * returned, and a callback built from it and this instance is registered on the loader to
     * finish it later.
     */
    fun search(): N0 {
        val result: N0
        val loader = l_2.a()
        if (loader.b() == 1) {
            result = F7.b_2(true, 1)
        } else {
            val pending: f0_2 = d_2.E(false, T_2.g)
            loader.h(C1.c_2(pending, this))
            result = pending
        }
        return result
    }

    /**
     * Writes five session values into two tables. The boolean `i` is saved as 1 or 0 because
     * `long_store` holds numbers.
     */
    fun writeStoreValues(database: SQLiteDatabase) {
        val sessionState = target as f_2
        (sessionState.h as i_2).c.L(database, "store", "device_id", (sessionState.g as i_2).g)
        (sessionState.h as i_2).c.L(database, "store", "user_id", (sessionState.g as i_2).f)
        (sessionState.h as i_2).c.L(database, "long_store", "opt_out", if ((sessionState.g as i_2).i) 1L else 0L)
        (sessionState.h as i_2).c.L(database, "long_store", "previous_session_id", (sessionState.g as i_2).l)
        (sessionState.h as i_2).c.L(database, "long_store", "last_event_time", (sessionState.g as i_2).p)
    }

    companion object {
        @JvmStatic
        fun applyElevation(runtime: k_2, spec: I5_2?, view: View) {
            // Views that implement `g_2` apply the spec themselves, and this method stops there.
            if (view is g_2) {
                view.a(runtime, spec, view)
                return
            }
            // Starts at 0 so a view whose spec is missing, or does not qualify, has any earlier
            // elevation cleared.
            var elevation = 0.0f
            if (spec != null && !a.a_2.g0(spec)) {
                val resolver = runtime.b
                if ((spec.c.a(resolver) as Boolean) && spec.d == null) {
                    elevation = view.resources.getDimension(R.dimen.div_elevation)
                }
            }
            view.elevation = elevation
        }

        @JvmStatic
        fun applyDividerStyle(view: C_2, style: Mf?, resolver: u7.h_2) {
            // A null style falls back to a fixed default colour and a horizontal divider.
            if (style == null) {
                view.setDividerColor(335544320)
                view.setHorizontal(true)
                return
            }
            view.setDividerColor((style.a.a(resolver) as Number).toInt())
            var horizontal = true
            // Every orientation other than HORIZONTAL makes the divider vertical.
            if ((style.b.a(resolver) as Lf) != Lf.HORIZONTAL) {
                horizontal = false
            }
            view.setHorizontal(horizontal)
        }

        @JvmStatic
        fun flipHorizontal(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            // Scaling x by -1 mirrors the image left to right while keeping the same width and
            // height.
            matrix.preScale(-1.0f, 1.0f)
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            // The density is set to 160 dpi, whatever the source bitmap's density was.
            flipped.density = DisplayMetrics.DENSITY_DEFAULT
            return flipped
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            // Each bundle value is put into the JSON as it is, so a value `JSONObject` cannot
            // accept makes `put` throw a `JSONException`.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            // With `org.json`, putting a null name removes the key, so a null name leaves out the
            // "name" field.
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
