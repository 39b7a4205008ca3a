/*
 * TaskDispatcher packs many unrelated callback and helper roles into one class. The constructor
 * fixes an integer `kind` and fills two untyped slots, `primary` and `secondary`; each method
 * casts those slots to the types it expects, so a method only works on an instance built by the
 * matching constructor. Roles include applying list updates to a visibility adapter, routing image
 * loads, wrapping a bitmap encoder, strict JSON body conversion, Crashlytics settings headers and
 * response parsing, SharedPreferences storage, keyed lock release, installation-file persistence,
 * per-ViewHolder layout records, rollout state building and ordered callback dispatch. The only
 * state is the two slots plus `kind`; where a slot is filled lazily (`getDataFile`) or read after
 * construction, the order of calls matters.
 */
package app.dispatch

import adservice.ServiceHolder
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.c0_2
import androidx.recyclerview.widget.J0_2
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Preconditions
import callbacks.ResultCallback
import collection.CollectionMarkers
import collection.LongArrayMap
import androidx.collection.SimpleArrayMap
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.internal.ads.E6_2
import com.google.android.gms.internal.ads.Fg
import com.google.android.gms.internal.ads.Fz
import com.google.android.gms.internal.ads.I_2
import com.google.android.gms.internal.ads.Jj
import com.google.android.gms.internal.ads.Pa
import com.google.android.gms.internal.ads.Qd
import com.google.android.gms.internal.ads.Td
import com.google.android.gms.internal.ads.Vz
import com.google.android.gms.internal.ads.Y7_2
import com.google.android.gms.internal.ads.YL
import com.google.android.gms.internal.ads.Yb
import com.google.android.gms.internal.ads.Yq
import com.google.android.gms.internal.ads.ah
import com.google.android.gms.internal.ads.c3_2
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.ads.e3_2
import com.google.android.gms.internal.ads.f0_2
import com.google.android.gms.internal.ads.g3_2
import com.google.android.gms.internal.ads.hg
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.kB
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.lB
import com.google.android.gms.internal.ads.nI
import com.google.android.gms.internal.ads.pI
import com.google.android.gms.internal.ads.qa
import com.google.android.gms.internal.ads.ql
import com.google.android.gms.internal.ads.sf
import com.google.android.gms.internal.ads.vf
import com.google.android.gms.internal.ads.zp
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.a3
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.torvivia.kukukube.R
import convert.BodyConverter
import crashcore.CrashController
import crashcore.IdManager
import crashcore.SendReportsContinuation
import crashlog.CrashLogger
import divitems.ItemEntry
import divmodel.Visibility
import divviews.AsyncImageView
import com.bumptech.glide.load.Options
import encoding.FileEncoder
import enumsupport.OrdinalHelper
import firebase.AppInstance
import gallery.VisibilityAdapter
import httpbody.CharsetReader
import httpbody.ResponseContent
import httpresponse.HttpResponse
import imagecore.PlaceholderProvider
import imageload.PlaceholderCallback
import images.ImageCallback
import images.ImageLoader
import images.LoadReference
import imagetasks.ImageTaskCallback
import imageview.LoadableImageView
import installation.InstallationEntry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import loadparams.LoadParams
import locks.KeyedLock
import locks.LockPool
import netrequest.HttpGetRequest
import org.json.JSONException
import org.json.JSONObject
import rcconfig.CachedConfigStore
import rcconfig.ConfigSnapshot
import rcerrors.RemoteConfigFailure
import reportstore.FileStore
import reportstore.ReportPersistence
import requestfactory.RequestFactory
import rollouts.Assignment
import rollouts.AssignmentBuilder
import rollouts.RolloutsSnapshot
import settings.SettingsRequest
import state.StateHolder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.bumptech.glide.load.engine.Resource
import text.StringConcat

/**
 * Every listed interface is implemented here at once, but only the members matching how the
 * instance was constructed can run without a ClassCastException, because every member reads
 * `primary` and `secondary` through unchecked casts.
 */
open class TaskDispatcher : ListUpdateCallback, ImageLoader, SuccessContinuation<Any?, Any?>, FileEncoder, c3_2,
    com.google.android.gms.common.internal.b_2, MediationAdLoadCallback<Any?, Any?>, kB, ah, BodyConverter {

    /**
     * Fixed at construction; `zzb` and `zza(Throwable)` branch on it (18 versus every other
     * value), and most constructors hard-code it, for example 12 for the table reader and 26 for
     * the installation store.
     */
    @JvmField
    val kind: Int

    /**
     * Holds whatever the chosen constructor put here, for example the source list for
     * `onInserted`, the settings URL for `parseSettingsResponse`, or a File that `getDataFile`
     * assigns lazily.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, also constructor-dependent, for example the VisibilityAdapter for list
     * callbacks, the SharedPreferences for `store`, or the AppInstance for installation
     * persistence.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores the arguments unchecked; the caller's `kind` decides which methods may later be
     * called on this instance.
     */
    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        flag: Boolean
    ) {

        this.kind = kind
        primary = first
        secondary = second
    }

    private fun ignoreError(error: Throwable) {}

    /**
     * With kind 18 the success value is handed to `Fg.i0` with the String and qa held in the
     * slots. With any other kind the value must be a ParcelFileDescriptor, which is forwarded to
     * the Qd in `secondary` by one of two calls.
     */
    override fun zzb(value: Any?) {
        when (kind) {
            18 -> {
                (value as Fg).i0(primary as String, secondary as qa)
                return
            }

            else -> {
                val descriptor = value as ParcelFileDescriptor
                // When this Boolean flag from `zzbe.zzc()` is false, only `v0(descriptor)` runs
                // and the Td request in `primary` is never read.
                val sendRequest = zzbe.zzc().a(Y7_2.k2) as Boolean
                val service = secondary as Qd
                try {
                    if (!sendRequest) {
                        service.v0(descriptor)
                        return
                    }
                    // With the second flag on, the request's extras bundle gets the current
                    // wall-clock milliseconds under "binder-call-start" just before `q1` runs; a
                    // null bundle simply skips the stamp.
                    val stampCallStart = zzbe.zzc().a(Y7_2.l2) as Boolean
                    val request = primary as Td
                    if (stampCallStart) {
                        val extras: BaseBundle? = request.n
                        if (extras != null) {
                            extras.putLong("binder-call-start", System.currentTimeMillis())
                        }
                    }
                    service.q1(descriptor, request)
                } catch (e: RemoteException) {
                    zze.zzb("Service can't call client", e)
                }
            }
        }
    }

    /**
     * Failure path matching `zzb`: kind 18 ignores the error, while other kinds convert it with
     * `zzbb.zzb` and pass it to `N` on the Qd in `secondary`.
     */
    override fun zza(error: Throwable) {
        when (kind) {
            18 -> {}

            else -> {
                try {
                    (secondary as Qd).N(zzbb.zzb(error))
                } catch (e2: RemoteException) {
                    zze.zzb("Service can't call client", e2)
                }
            }
        }
    }

    override fun a(
        reader: Yq,
        output: I_2,
        idGenerator: g3_2
    ) {
    }

    // Only a section with table id 0 and the syntax indicator bit set is parsed.
    override fun b(section: zp) {
        if (section.w() == 0 && (section.w() and 0x80) != 0) {
            // Entries are copied four bytes at a time into the 4-byte buffer that the `e3_2`
            // constructor puts in `primary`, so the loop runs `o() / 4` times; for example 12
            // gives 3 entries and 14 also gives 3, because the remainder is dropped.
            section.k(6)
            val entryCount = section.o() / 4
            var index = 0
            var target: e3_2
            while (true) {
                target = secondary as e3_2
                if (index >= entryCount) {
                    break
                }
                val bits = primary as f0_2
                section.f(0, 4, bits.b)
                bits.u(0)
                // The widths passed here, 16, 3 and 13, add up to 32, which consumes the whole
                // 4-byte entry.
                val programNumber = bits.g(16)
                bits.w(3)
                // An entry whose program number is 0 only has its last 13 bits skipped; no reader
                // is registered for it.
                if (programNumber == 0) {
                    bits.w(13)
                } else {
                    val pid = bits.g(13)
                    // A pid that already has an entry keeps it, so a pid repeated in the table is
                    // registered only once.
                    if (target.f.get(pid) == null) {
                        target.f.put(pid, d3_2(YL(target, pid)))
                    }
                }
                index++
            }
            // After all entries are processed, key 0 is dropped from `target.f`, so nothing stays
            // registered under 0 once the table has been handled.
            target.f.remove(0)
            return
        }
    }

    /**
     * Converts a response body with the TypeAdapter held in `secondary`. The character reader is
     * cached on the body, so later calls reuse it instead of wrapping the source again. Leniency
     * is turned off, so malformed JSON fails in the adapter.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseContent
        var reader = body.reader
        if (reader == null) {
            reader = CharsetReader(body.source(), body.charset())
            body.reader = reader
        }
        val jsonReader = JsonReader(reader)
        jsonReader.isLenient = false
        val result: Any?
        try {
            result = (secondary as TypeAdapter<*>).read(jsonReader)
            // After reading, the next token must be END_DOCUMENT, so any trailing content after the
            // value is rejected instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            // The body is closed on every path, including when the adapter or the trailing-content
            // check throws.
            body.close()
        }
        return result
    }

    /**
     * A move is turned into a one-item remove followed by a one-item insert, so both positions go
     * through the visibility updates below.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        onRemoved(fromPosition, 1)
        onInserted(toPosition, 1)
    }

    /**
     * Copies `count` items from the source list in `primary` into the adapter's items at
     * `position`. If `position + count` runs past the end of the source, the start is clamped so
     * that the last `count` source items are used; for example source size 5, position 4, count 2
     * gives start 3, copying source[3] and source[4] into adapter slots 4 and 5.
     */
    override fun onInserted(position: Int, count: Int) {
        val source = primary as List<*>
        val start = if (position + count > source.size) source.size - count else position
        for (offset in 0 until count) {
            val adapter = secondary as VisibilityAdapter
            val items = adapter.items
            val target = position + offset
            items.add(target, source[start + offset])
            val item = adapter.items.get(target) as ItemEntry
            // Each inserted item's visibility is evaluated right away against its own resolver and
            // pushed to the adapter, so the adapter never keeps an inserted item without a
            // visibility state.
            adapter.updateVisibility(
                target,
                item.div.value().getVisibility().evaluate(item.resolver) as Visibility
            )
        }
    }

    /**
     * Logs the class name of `kc.b` with the message, then reports error code 0 to the Yb callback
     * through `D` and `b`; a RemoteException from either call is only logged.
     */
    override fun onFailure(message: String) {
        val callback = primary as Yb
        try {
            val errorMessage =
                (secondary as kc).b.javaClass.canonicalName +
                        "failed to loaded mediation ad: " + message
            zzo.zze(errorMessage)
            callback.D(0, message)
            callback.b(0)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    /**
     * Same reporting as the String overload, but the AdError is first passed whole through `I`,
     * and its real code replaces 0 in `D` and `b`.
     */
    override fun onFailure(adError: AdError) {
        val callback = primary as Yb
        try {
            zzo.zze(
                (secondary as kc).b.javaClass.canonicalName +
                        "failed to load mediation ad: ErrorCode = " + adError.code +
                        ". ErrorMessage = " + adError.message +
                        ". ErrorDomain = " + adError.domain
            )
            callback.I(adError.zza())
            callback.D(adError.code, adError.message)
            callback.b(adError.code)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    /**
     * Receives the data-collection decision as a Boolean. On false, cached crash reports are
     * deleted from the root, reports, priority and native directories, `reportsHandled` is
     * completed, and an already-finished task is returned. On true, the arbiter's approval source
     * is released and report sending is chained after the task in `primary`.
     */
    override fun then(value: Any?): Task<Any?> {
        val enabled = value as Boolean
        val controller = secondary as CrashController
        val result: Task<Any?>
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashController.reportFilter
            // Only root files accepted by `CrashController.reportFilter` are deleted here; the
            // three report directories below are emptied completely.
            for (file in FileStore.safeList(controller.fileStore.rootDir.listFiles(filter))) {
                file.delete()
            }
            val store = (controller.reportingCoordinator.reportPersistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.safeList(store.reportsDir.listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList(store.priorityReportsDir.listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList(store.nativeReportsDir.listFiles()))
            // `trySetResult` does not throw when the task has already been completed, so a
            // repeated decision leaves `reportsHandled` unchanged instead of failing.
            controller.reportsHandled.trySetResult(null)
            result = Tasks.forResult(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val arbiter = controller.dataCollectionArbiter
            if (!enabled) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.approvalSource as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = controller.workers.common
            val continuation = SendReportsContinuation(1, this)
            // `onSuccessTask` runs SendReportsContinuation on the common worker executor only if
            // the `primary` task succeeds; a failure of that task passes straight into the
            // returned task.
            result = (primary as Task<Any?>).onSuccessTask(executor, continuation)
        }
        return result
    }

    /**
     * Expects a Resource holding a BitmapDrawable, re-wraps its bitmap as a BitmapResource backed
     * by the BitmapPool in `primary`, and lets the encoder in `secondary` write it, so that
     * encoder only ever receives bitmap resources.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val bitmap: Bitmap = ((data as Resource<*>).get() as BitmapDrawable).bitmap
        val pool = primary as BitmapPool
        return (secondary as FileEncoder).encode(
            BitmapResource(bitmap, pool),
            file, options
        )
    }

    override fun encodeStrategy(options: Options): Int {
        return (secondary as FileEncoder).encodeStrategy(options)
    }

    /**
     * A suspended connection is turned into a RuntimeException carrying the cause code and passed
     * to `zzd` on the vf in `primary`, the same route `l` uses for DeadObjectException.
     */
    override fun j(cause: Int) {
        val error = RuntimeException("onConnectionSuspended: $cause")
        (primary as vf).zzd(error)
    }

    /**
     * Content changes are ignored; only inserts, removes and moves change the adapter.
     */
    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
    ) {
    }

    /**
     * Removes at the same index `count` times because the list shifts down after each removal;
     * position 2 with count 3 removes the items originally at 2, 3 and 4. Visibility is set to
     * GONE while the item is still at that index, before it leaves the list.
     */
    override fun onRemoved(position: Int, count: Int) {
        for (step in 0 until count) {
            val adapter = secondary as VisibilityAdapter
            adapter.updateVisibility(position, Visibility.GONE)
            adapter.items.removeAt(position)
        }
    }

    /**
     * Both load methods pick their delegate per URL through `getProperLoader`, so SVG and non-SVG
     * URLs can go to different loaders.
     */
    override fun loadImage(
        imageUrl: String,
        callback: ImageCallback
    ): LoadReference {
        return getProperLoader(imageUrl).loadImage(imageUrl, callback)
    }

    override fun loadImageBytes(
        imageUrl: String,
        callback: ImageCallback
    ): LoadReference {
        return getProperLoader(imageUrl).loadImageBytes(imageUrl, callback)
    }

    /**
     * All four arguments are ignored; every call runs `t0` and then `zzN().y0()` on the Fg in
     * `secondary`.
     */
    override fun zza(
        flag: Boolean,
        code: Int,
        first: String?,
        second: String?
    ) {
        val client = secondary as Fg
        client.t0()
        client.zzN().y0()
    }

    /**
     * On connect, the service obtained from the E6_2 client inside the ServiceHolder is handed to
     * `zzc`; if the remote process has died, the DeadObjectException goes to `zzd` instead.
     */
    override fun l(connectionHint: Bundle?) {
        try {
            (primary as vf).zzc(
                ((secondary as ServiceHolder).client as E6_2).getService() as Pa
            )
        } catch (e: DeadObjectException) {
            (primary as vf).zzd(e)
        }
    }

    /**
     * Stores the loaded ad on the kc and notifies the Yb callback. The returned j5_2 is built even
     * when that notification throws and is only logged.
     */
    override fun onSuccess(ad: Any?): Any? {
        try {
            (secondary as kc).l = ad as MediationAppOpenAd
            (primary as Yb).zzo()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
        return j5_2(8, primary as Yb)
    }

    /**
     * Sets only `kind`; both slots stay null until assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Pairs the target that receives registered pids with a 4-byte scratch buffer, which `b`
     * refills from each table entry.
     */
    constructor(reader: e3_2) {
        this.kind = 12
        secondary = reader
        primary = f0_2(4, ByteArray(4))
    }

    /**
     * Same as the four-argument constructor, but with the slot arguments in the opposite order.
     */
    constructor(
        second: Any?,
        kind: Int,
        first: Any?
    ) {

        this.kind = kind
        secondary = second
        primary = first
    }

    /**
     * A capacity of 0 stores `Collections.emptyList`, which is immutable, so `addPrimaryItem` or
     * `addSecondaryItem` on that side throws UnsupportedOperationException; any positive capacity
     * gives a growable ArrayList.
     */
    constructor(firstCapacity: Int, secondCapacity: Int) {
        this.kind = 23
        primary = if (firstCapacity == 0) Collections.emptyList<nI>() else ArrayList<nI>(firstCapacity)
        secondary = if (secondCapacity == 0) Collections.emptyList<nI>() else ArrayList<nI>(secondCapacity)
    }

    /**
     * Kind 24 keeps only the Context. Every other kind keeps the package name for error messages
     * and the private "paid_storage_sp" preferences that `store` and `removeValue` write to.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> primary = context

            else -> {
                primary = context.packageName
                secondary = context.getSharedPreferences("paid_storage_sp", Context.MODE_PRIVATE)
            }
        }
    }

    constructor(vz: Vz, values: IntArray) {
        this.kind = 21
        primary = Fz.r(vz)
        secondary = values
    }

    /**
     * The SVG fallback is created only when the given loader reports no SVG support; otherwise
     * `secondary` stays null and `getProperLoader` always returns `primary`.
     */
    constructor(loader: ImageLoader) {
        this.kind = 4
        primary = loader
        secondary = if (!loader.hasSvgSupport()) ServiceDispatcher(4) else null
    }

    /**
     * The executor stored here runs the asynchronous loads in `loadImageInto`, and `primary` holds
     * the placeholder provider.
     */
    constructor(executor: ExecutorService) {
        this.kind = 1
        primary = PlaceholderProvider.INSTANCE
        secondary = executor
    }

    constructor(database: WorkDatabase) {
        this.kind = 0
        primary = database
        secondary = EntityAdapter(database, 3)
    }

    /**
     * A null URL is rejected before any slot is set; the URL is later used only in the log
     * messages of `parseSettingsResponse`.
     */
    constructor(url: String?, requestFactory: RequestFactory) {
        this.kind = 7
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        secondary = requestFactory
        primary = url
    }

    /**
     * `primary` is left null here on purpose so that `getDataFile` can build the file path on
     * first use.
     */
    constructor(app: AppInstance) {
        this.kind = 26
        secondary = app
    }

    /**
     * The kind picks the slot contents: 6 holds the lock map and pool for `release`; 10 holds the
     * holder-record map and the old-changed-holder map for the ViewHolder methods; 25 holds the
     * two ordered maps for `applyCallbacks`; 27 stores 1 in both slots; any other kind gets
     * RequestFactory(11) and a StateHolder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                primary = HashMap<String, Any?>()
                secondary = LockPool(0)
            }

            10 -> {
                primary = SimpleArrayMap<Any?, Any?>()
                secondary = LongArrayMap()
            }

            25 -> {
                primary = TreeMap<Int, Any?>()
                secondary = TreeMap<Int, Any?>()
            }

            27 -> {
                val one: Int = 1
                primary = one
                secondary = one
            }

            else -> {
                primary = RequestFactory(11)
                secondary = StateHolder()
            }
        }
    }

    /**
     * Works only on a kind-23 instance whose list was created with a nonzero capacity; see that
     * constructor.
     */
    fun addPrimaryItem(item: nI) {
        (primary as MutableList<nI>).add(item)
    }

    fun addSecondaryItem(item: nI) {
        (secondary as MutableList<nI>).add(item)
    }

    /**
     * Each call wraps the listener with `sf.g` in a new ql and returns it as an immutable
     * single-element set; `alternateListenerSet` below does exactly the same.
     */
    fun listenerSet(listener: Jj): Set<Any> {
        return Collections.singleton(ql(listener, sf.g))
    }

    fun alternateListenerSet(listener: Jj): Set<Any> {
        return Collections.singleton(ql(listener, sf.g))
    }

    /**
     * With no Handler in `primary` the event is dropped; otherwise an lB runnable carrying this
     * dispatcher and the event is queued to run later on the handler's thread.
     */
    fun postEvent(event: hg) {
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(lB(this, 21, event))
        }
    }

    /**
     * The query string is cut off before the suffix test, so "a/b.svg?w=10" goes to the SVG loader
     * while "a/b.png?x=.svg" goes to `primary`. The test is case-sensitive, so ".SVG" also goes to
     * `primary`.
     */
    fun getProperLoader(imageUrl: String): ImageLoader {
        val svgLoader: ImageLoader? = secondary as ServiceDispatcher?
        if (svgLoader != null) {
            val queryStart = imageUrl.indexOf('?')
            val path = imageUrl.substring(0, if (queryStart == -1) imageUrl.length else queryStart)
            if (path.endsWith(".svg")) {
                return svgLoader
            }
        }
        return primary as ImageLoader
    }

    /**
     * With a null URL no load starts and the placeholder color is delivered at once as a
     * ColorDrawable. Otherwise the placeholder callback is wrapped for the view, and the load runs
     * either on the calling thread or on the executor in `secondary`.
     */
    fun loadImageInto(
        imageView: LoadableImageView,
        params: LoadParams?,
        url: String?,
        placeholderColor: Int,
        synchronous: Boolean,
        drawableCallback: ResultCallback,
        loadedCallback: ResultCallback?
    ) {
        var result: Any? = null
        if (url != null) {
            val callback = PlaceholderCallback(params, drawableCallback, this, placeholderColor, loadedCallback)
            val view = imageView as AsyncImageView
            val loadingTask: Future<*>? = view.loadingTask
            if (loadingTask != null) {
                // Any task still recorded on the view is cancelled with interruption allowed
                // before a new one starts.
                loadingTask.cancel(true)
            }
            val onResult = ImageTaskCallback(callback, 2, view)
            val task = c0_2(url, synchronous, onResult)
            if (synchronous) {
                // A synchronous load runs inline, so `result` stays null and no tag is set on the
                // view.
                task.run()
            } else {
                result = (secondary as ExecutorService).submit(task)
            }
            if (result != null) {
                // Only an asynchronous load stores its Future under `R.id.div_loading_task`.
                view.setTag(R.id.div_loading_task, result)
            }
            // Marks the URL path as handled so the placeholder branch below is skipped even for
            // synchronous loads.
            result = Unit
        }
        if (result == null) {
            drawableCallback.invoke(ColorDrawable(placeholderColor))
        }
    }

    /**
     * Only status codes 200 through 203 are parsed; any other code, such as 204 or 500, is logged
     * as an error and gives null. A body that is not valid JSON also gives null after both the
     * error and the raw body are logged.
     */
    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        val code = response.code
        val logger = CrashLogger.INSTANCE
        logger.debug("Settings response code was: $code")
        val url = primary as String
        var settings: JSONObject? = null
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val failure = "Settings request failed; (status: $code) from $url"
            if (logger.canLog(Log.ERROR)) {
                Log.e("FirebaseCrashlytics", failure, null)
            }
        } else {
            val body = response.body
            try {
                settings = JSONObject(body)
            } catch (e: Exception) {
                logger.error("Failed to parse settings JSON from $url", e)
                logger.error("Settings response $body", null)
            }
        }
        return settings
    }

    companion object {

        @JvmField
        var instance: TaskDispatcher? = null

        /**
         * A null value adds no header at all rather than an empty one, and a repeated key replaces
         * the earlier value.
         */
        @JvmStatic
        fun putHeader(
            request: HttpGetRequest,
            key: String, value: String?
        ) {
            if (value != null) {
                (request.headers as HashMap<String, String>)[key] = value
            }
        }

        @JvmStatic
        fun applyHeaders(request: HttpGetRequest, settingsRequest: SettingsRequest) {

            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(
                request, "X-CRASHLYTICS-API-CLIENT-VERSION",
                "19.4.1"
            )
            putHeader(request, "Accept", "application/json")
            putHeader(
                request, "X-CRASHLYTICS-DEVICE-MODEL",
                settingsRequest.deviceModel as String?
            )
            putHeader(
                request, "X-CRASHLYTICS-OS-BUILD-VERSION",
                settingsRequest.osBuildVersion as String?
            )
            putHeader(
                request, "X-CRASHLYTICS-OS-DISPLAY-VERSION",
                settingsRequest.osDisplayVersion as String?
            )
            putHeader(
                request, "X-CRASHLYTICS-INSTALLATION-ID",
                (settingsRequest.installIdProvider as IdManager).installIds().crashlyticsInstallId
            )
        }

        @JvmStatic
        fun buildQueryParams(request: SettingsRequest): HashMap<String, String?> {
            val hashMap = HashMap<String, String?>()
            hashMap["build_version"] = request.buildVersion as String?
            hashMap["display_version"] = request.displayVersion as String?
            hashMap["source"] = Integer.toString(request.source)
            val str = request.instanceId as String?
            if (!TextUtils.isEmpty(str)) {
                hashMap["instance"] = str
            }
            return hashMap
        }
    }

    /**
     * Hands both lists held by a kind-23 instance to the pI constructor.
     */
    fun build(): pI {
        return pI(
            primary as MutableList<nI>, secondary as MutableList<nI>
        )
    }

    @Throws(IOException::class)
    fun store(value: Any, key: String) {

        val appKey = primary as String
        var className: String
        if (value is String) {
            if ((secondary as SharedPreferences).edit()
                    .putString(key, value).commit()
            ) {
                return
            } else {
                val message = StringConcat.concat(
                    "Failed to store ", key, " for app ",
                    appKey
                )
                throw IOException(message)
            }
        }
        if (value is Long) {
            if ((secondary as SharedPreferences).edit()
                    .putLong(key, value).commit()
            ) {
                return
            } else {
                val message = StringConcat.concat(
                    "Failed to store ", key, " for app ",
                    appKey
                )
                throw IOException(message)
            }
        }
        if (value is Boolean) {
            if ((secondary as SharedPreferences).edit()
                    .putBoolean(key, value).commit()
            ) {
                return
            } else {
                val message = StringConcat.concat(
                    "Failed to store ", key, " for app ",
                    appKey
                )
                throw IOException(message)
            }
        } else {
            if (value is Int) {
                if ((secondary as SharedPreferences).edit()
                        .putInt(key, value).commit()
                ) {
                    return
                } else {
                    val message = StringConcat.concat(
                        "Failed to store ", key, " for app ",
                        appKey
                    )
                    throw IOException(message)
                }
            }
            // Only non-Boolean, non-Int values reach this point, so the class name is logged just
            // for types that none of the branches above handled.
            className = value.javaClass.toString()
        }
        Log.e(
            "GpidLifecycleSPHandler",
            "Unexpected object class " + className + " for app " + appKey
        )
        throw IOException(
            StringConcat.concat(
                "Failed to store ", key, " for app ",
                appKey
            )
        )
    }

    @Throws(IOException::class)
    fun removeValue(key: String) {

        if (!(secondary as SharedPreferences).edit()
                .remove(key).commit()
        ) {
            throw IOException(
                "Failed to remove " + key + " for app " + primary as String
            )
        }
    }

    /**
     * The holder is searched by identity from the end of the old-changed-holder map. The first
     * match has its slot marked DELETED and the map flagged as garbage, which defers compaction
     * instead of shifting entries now. The holder's record is then removed, cleared and passed to
     * `J0_2.d.a`.
     */
    fun removeViewHolder(holder: RecyclerView.ViewHolder) {
        val oldChangedHolders = secondary as LongArrayMap
        for (i in oldChangedHolders.size() - 1 downTo 0) {
            if (holder === oldChangedHolders.valueAt(i)) {
                val values: Array<Any?> = oldChangedHolders.values
                // A slot that is already DELETED leaves the garbage flag untouched.
                if (values[i] !== CollectionMarkers.DELETED) {
                    values[i] = CollectionMarkers.DELETED
                    oldChangedHolders.garbage = true
                }
                break
            }
        }
        val record = (primary as SimpleArrayMap<Any?, Any?>).remove(holder) as J0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            J0_2.d.a(record)
        }
    }

    /**
     * Creates the holder's record on first use, then stores the info in `c` and sets bit 8, which
     * `popFromLayoutStep` later checks for the post-layout step.
     */
    fun addPostLayoutInfo(holder: RecyclerView.ViewHolder, info: RecyclerView.ItemAnimator.ItemHolderInfo?) {
        val records = primary as SimpleArrayMap<Any?, Any?>
        var record = records.get(holder) as J0_2?
        if (record == null) {
            record = J0_2.a()
            records.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    /**
     * Clears only bit 1 and keeps the other flags; a holder with no record is ignored.
     */
    fun removeFromDisappeared(holder: RecyclerView.ViewHolder) {
        val record = (primary as SimpleArrayMap<Any?, Any?>).get(holder) as J0_2? ?: return
        record.a = record.a and 1.inv()
    }

    /**
     * The count of interested threads is lowered while holding this object's monitor. When it
     * reaches 0, the lock leaves the map and is offered back to the pool. For example, with two
     * holders the first release goes from 2 to 1 and keeps the entry, and the second goes from 1
     * to 0 and removes it.
     */
    fun release(key: String) {
        val keyedLock = synchronized(this) {
            val entry =
                (primary as HashMap<String, Any?>)[key]
            Preconditions.checkNotNull(
                entry, "Argument must not be null"
            )
            val lock = entry as KeyedLock
            val interestedThreads: Int = lock.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + key
                            + ", interestedThreads: " + (lock.interestedThreads)
                )
            } else {
                lock.interestedThreads = interestedThreads - 1
                if (lock.interestedThreads == 0) {
                    val removed =
                        (primary as HashMap<String, Any?>).remove(key) as KeyedLock
                    if (removed == lock) {
                        val pool = secondary as LockPool
                        synchronized(pool.queue) {
                            // The pool keeps at most 10 locks; a lock released while the pool is
                            // full is simply not kept.
                            if (pool.queue.size < 10) {
                                pool.queue.offer(removed)
                            }
                        }
                    } else {
                        throw IllegalStateException(
                            "Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + key
                        )
                    }
                }
            }
            lock
        }
        // The unlock happens after the monitor on `this` has been released, so other keys can be
        // acquired or released while this lock is being unlocked.
        keyedLock.lock.unlock()
    }

    /**
     * Reads the whole installation file in 16 KB chunks. A missing or unreadable file, or invalid
     * JSON, falls back to an empty JSONObject, so every field takes its default below: null
     * strings, status index 0 and zero times.
     */
    fun readPersistedInstallationValue(): InstallationEntry {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { fileInputStream ->
                var read = fileInputStream.read(buffer, 0, 16384)
                while (read >= 0) {
                    byteArrayOutputStream.write(buffer, 0, read)
                    read = fileInputStream.read(buffer, 0, 16384)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e2: JSONException) {
            JSONObject()
        }
        // `optString` with a null fallback returns null for absent keys, so missing tokens stay
        // null instead of becoming empty strings.
        val fid: String? = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken: String? = json.optString("AuthToken", null)
        val refreshToken: String? = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError: String? = json.optString("FisError", null)
        // The stored ordinal indexes a 5-element array, so an index outside 0 to 4 throws, and a
        // looked-up value of 0 throws NullPointerException just below.
        val status = OrdinalHelper.values(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return InstallationEntry(
            fid,
            status,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError
        )
    }

    /**
     * Serializes every entry field, writes it to a temp file in the app's files directory and
     * renames that over the data file. Readers therefore see either the old file or the complete
     * new one, and the rename stays within one directory. JSON and IO failures are caught here and
     * never reach the caller.
     */
    fun insertOrUpdate(entry: InstallationEntry) {
        val json = JSONObject()
        try {
            json.put("Fid", entry.fid)
            json.put(
                "Status", OrdinalHelper.toOrdinal(
                    entry.status
                )
            )
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put(
                "TokenCreationEpochInSecs",
                entry.tokenCreationEpochInSecs
            )
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)

            val app = secondary as AppInstance
            app.checkNotDeleted()
            val tempFile = File.createTempFile(
                "PersistedInstallation",
                "tmp", app.context.filesDir
            )
            FileOutputStream(tempFile).use {
                it.write(
                    json.toString().toByteArray(
                        charset = Charsets.UTF_8
                    )
                )
            }

            if (!tempFile.renameTo(getDataFile())) {
                throw IOException(
                    "unable to rename the tmpfile to PersistedInstallation"
                )
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Lazily builds "PersistedInstallation.<persistenceKey>.json" in the files directory. The
     * second null check inside the monitor keeps two racing threads from both building and
     * assigning the File.
     */
    fun getDataFile(): File {
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {

                    val app = (secondary as AppInstance)
                    app.checkNotDeleted()

                    val filesDir = app.context.filesDir
                    val sb = StringBuilder(
                        "PersistedInstallation."
                    )

                    sb.append(
                        app.persistenceKey()
                    )

                    val fileName = sb.append(".json")
                        .toString()

                    primary = File(
                        filesDir, fileName
                    )
                }
            }
        }

        return primary as File
    }

    // Flag 4 marks the pre-layout info, flag 8 the post-layout info.
    fun popFromLayoutStep(key: RecyclerView.ViewHolder, flag: Int): RecyclerView.ItemAnimator.ItemHolderInfo? {
        // Clears only the requested bit and returns the info stored for it. For example, flags 12
        // (4 and 8) popped with 4 leave 8 and keep the record; a later pop with 8 leaves no phase
        // bit, so the record is removed from the map, cleared and passed to `J0_2.d.a`. An unset
        // bit or an absent holder gives null.
        val records = primary as SimpleArrayMap<Any?, Any?>
        val index = records.indexOfKey(key)
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index) as J0_2?
        if (record != null) {
            val flags = record.a
            if ((flags and flag) != 0) {
                val newFlags = flags and flag.inv()
                record.a = newFlags

                val info: RecyclerView.ItemAnimator.ItemHolderInfo? = if (flag == 4) {
                    record.b
                } else if (flag == 8) {
                    record.c
                } else {
                    throw IllegalArgumentException(
                        "Must provide flag PRE or POST"
                    )
                }

                // Other bits, such as 1, do not keep the record alive once both phase bits are
                // clear.
                if ((newFlags and (4 or 8)) == 0) {
                    records.removeAt(index)
                    record.a = 0
                    record.b = null
                    record.c = null

                    J0_2.d.a(record)
                }

                return info
            }
        }

        return null
    }

    @Throws(RemoteConfigFailure::class)
    fun buildRolloutsState(container: ConfigSnapshot): RolloutsSnapshot {
        val rolloutMetadata = container.rolloutMetadata
        val fetchTime = container.fetchTime

        val rolloutsState = HashSet<Assignment>()
        for (i in 0..<rolloutMetadata.length()) {
            try {
                val rollout = rolloutMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedParameterKeys = rollout.getJSONArray(
                    "affectedParameterKeys"
                )
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys."
                                    + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedParameterKeys
                        )
                    )
                }
                // An empty key array yields "" as the key, which is then looked up like any other
                // key.
                val firstAffectedParameterKey =
                    affectedParameterKeys.optString(0, "")
                // The value comes from the store in `primary` first, then from the one in
                // `secondary`, and is finally "" when neither store has the key or either has
                // nothing cached.
                val currentValue = (primary as CachedConfigStore).getCached()
                var firstAffectedParameterValue: String? = null
                firstAffectedParameterValue = if (currentValue != null) {
                    try {
                        currentValue.configs.getString(firstAffectedParameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (firstAffectedParameterValue == null) {
                    val defaultValue = (secondary as CachedConfigStore).getCached()
                    try {
                        if (defaultValue != null) {
                            firstAffectedParameterValue =
                                defaultValue.configs.getString(
                                    firstAffectedParameterKey
                                )
                        }
                    } catch (e: JSONException) {
                    }
                    if (firstAffectedParameterValue == null) {
                        firstAffectedParameterValue = ""
                    }
                }

                val builder = AssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (firstAffectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = firstAffectedParameterKey
                builder.parameterValue = firstAffectedParameterValue
                // Each assignment records the container's fetch time as its template version.
                builder.templateVersion = fetchTime
                builder.setFlags = builder.setFlags or 1
                rolloutsState.add(builder.build())
            } catch (ex: JSONException) {
                throw RemoteConfigFailure(
                    "Exception parsing rollouts metadata to create RolloutsState.", ex
                )
            }
        }
        return RolloutsSnapshot(rolloutsState)
    }

    /**
     * Wraps the event once and runs each callback in `primary` in ascending key order. Before each
     * call the event's `b` is cloned; if the result maps through `X1_2.k` to 2, or is not an h_2
     * (giving -1), that clone is restored, undoing the callback's changes. The callbacks in
     * `secondary` then run in key order with no restore.
     */
    fun applyCallbacks(context: ServiceDispatcher, event: com.google.android.gms.internal.measurement.c_2) {
        val wrapped = a3(event)
        val components =
            primary as TreeMap<Int, com.google.android.gms.internal.measurement.p_2>
        for (key in components.keys) {
            val snapshot: com.google.android.gms.internal.measurement.d_2 =
                event.b.clone() as com.google.android.gms.internal.measurement.d_2

            val result = components[key]!!
                .c(
                    context, Collections.singletonList(
                        wrapped
                    )
                )

            val outcome: Int = if (result is com.google.android.gms.internal.measurement.h_2) {
                X1_2.k(result.b)
            } else {
                -1
            }
            if (outcome == 2 || outcome == -1) {
                event.b = snapshot
            }
        }

        val types = secondary as TreeMap<Int, com.google.android.gms.internal.measurement.p_2>
        for (key in types.keys) {
            val result = types[key]!!
                .c(
                    context, Collections.singletonList(
                        wrapped
                    )
                )

            // The value mapped here is not used, so results from the second map never affect the
            // event.
            if (result is com.google.android.gms.internal.measurement.h_2) {
                X1_2.k(result.b)
            }
        }
    }

}
