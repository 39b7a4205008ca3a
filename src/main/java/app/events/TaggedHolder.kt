/*
 * Bundles many unrelated callback and helper roles into one class that holds an integer kind and
 * two untyped slots, payload and target. Each constructor sets kind and fills the two slots with
 * the objects one role needs. Each method casts payload and target to the types its own role
 * expects, so a method works only on an instance built by the matching constructor; a wrong
 * pairing fails with a ClassCastException. The methods onFailure, onSuccess, zzb, zza(Throwable)
 * and toString also branch on kind, so the same override behaves differently depending on which
 * constructor created the instance.
 */
package app.events

import analytics.AppMeasurementContext
import analytics.ConsoleLogger
import app.analytics.events.EventPublisher
import analytics.EventStore
import analytics.FeatureFlags
import analytics.LogValue
import analytics.PendingUri
import analytics.RetryTask
import backing.Backend
import callbacks.OffscreenPageCallback
import calls.DeferredCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.common.ConnectionResult
import dispatch.Dispatcher
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import json.JsonString
import layout.AnchorInfo
import loading.SourceLoader
import models.LoadEntry
import pager.PagerLayout
import pages.PageChangeCallback
import pages.PageSizeProvider
import pages.PagerConfig
import pages.PagerPaddings
import screens.Screen
import screens.ScreenManager
import tasks.TaskTracker
import text.Strings
import urls.UrlEncoding
import urls.UrlValue

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.data.DataFetcher

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzn
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.CD
import com.google.android.gms.internal.ads.Cr
import com.google.android.gms.internal.ads.Du
import com.google.android.gms.internal.ads.ED
import com.google.android.gms.internal.ads.Em
import com.google.android.gms.internal.ads.Fz
import com.google.android.gms.internal.ads.GD
import com.google.android.gms.internal.ads.Gm
import com.google.android.gms.internal.ads.Lo
import com.google.android.gms.internal.ads.Ml
import com.google.android.gms.internal.ads.S_2
import com.google.android.gms.internal.ads.Sg
import com.google.android.gms.internal.ads.Sq
import com.google.android.gms.internal.ads.Uk
import com.google.android.gms.internal.ads.Vz
import com.google.android.gms.internal.ads.Y4_2
import com.google.android.gms.internal.ads.YK
import com.google.android.gms.internal.ads.Yb
import com.google.android.gms.internal.ads.Zs
import com.google.android.gms.internal.ads.ah
import com.google.android.gms.internal.ads.ap
import com.google.android.gms.internal.ads.eL
import com.google.android.gms.internal.ads.ei
import com.google.android.gms.internal.ads.gy
import com.google.android.gms.internal.ads.iI
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.jj
import com.google.android.gms.internal.ads.jk
import com.google.android.gms.internal.ads.kB
import com.google.android.gms.internal.ads.kI
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.kn
import com.google.android.gms.internal.ads.lo
import com.google.android.gms.internal.ads.pG
import com.google.android.gms.internal.ads.pc
import com.google.android.gms.internal.ads.qj
import com.google.android.gms.internal.ads.qt
import com.google.android.gms.internal.ads.sf
import com.google.android.gms.internal.ads.vf
import com.google.android.gms.internal.ads.wh
import com.google.android.gms.internal.ads.xJ
import com.google.android.gms.internal.ads.xc
import com.google.android.gms.internal.ads.yJ
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.ceil
import kotlin.math.max
import kotlin.reflect.KProperty

class TaggedHolder : OnCompleteListener<Void?>, DataFetcher.DataCallback<Any?>, com.google.android.gms.common.internal.c_2, MediationAdLoadCallback<UnifiedNativeAdMapper?, Any?>, kB, ah, Ml, Gm, com.google.android.gms.internal.measurement.C_2, Listener {
    /**
     * Selects the role of this instance. The kind-based when branches compare against it, and each
     * constructor sets it once, for example 3, 4, 6, 15, 20, 22 or 28, or the value passed in.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped first slot. Its runtime type depends on the constructor, for example an
     * EventPublisher, SourceLoader, ScreenManager, side string or delegate value. setValue
     * reassigns it, so it is mutable, unlike kind.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Untyped second slot, usually the object a result is handed to or the collection being
     * filled. The type each method casts it to must match what the constructor stored.
     */
    @JvmField
    var target: Any? = null

    private fun ignoreError(e: Throwable) {
    }

    // Stores the pending URI's timestamp under its source and persists all sources.
    fun saveUriSources() {
        // Expects payload to be the EventPublisher and target to be the PendingUri whose source
        // and timestamp are being recorded.
        val eventPublisher: EventPublisher = this.payload as EventPublisher
        val uriSources = eventPublisher.store().uriSourceTimestamps()
        val pendingUri: PendingUri = this.target as PendingUri
        // Putting an existing source key replaces that source's earlier timestamp, so each source
        // keeps only its latest value.
        uriSources.put(pendingUri.source, pendingUri.timestamp)
        val eventStore: EventStore = eventPublisher.store()
        // Both arrays are sized from the map after the put, so the new entry is included. Index i
        // in both arrays refers to the same source, which keeps the two arrays parallel.
        val sourceIds: IntArray = IntArray(uriSources.size())
        val timestamps: LongArray = LongArray(uriSources.size())
        for (i in 0 until uriSources.size()) {
            sourceIds[i] = uriSources.keyAt(i)
            // keyAt and valueAt walk the map in index order. For the map {3→100, 7→250}, this
            // gives sourceIds [3, 7] and timestamps [100, 250].
            timestamps[i] = uriSources.valueAt(i) as Long
        }
        // The whole map is rewritten on each call, not appended to. The two Bundle keys must match
        // whatever reads the preference back.
        val bundle: Bundle = Bundle()
        bundle.putIntArray("uriSources", sourceIds)
        bundle.putLongArray("uriTimestamps", timestamps)
        eventStore.uriSourcesPref.put(bundle)
    }

    @Throws(GeneralSecurityException::class)
    fun registerConstructor(primitiveConstructor: CD?) {
        // A null argument is rejected with an explicit NullPointerException before any key is
        // built or the map is touched.
        if (primitiveConstructor == null) {
            throw NullPointerException("primitive constructor must be non-null")
        }
        // The lookup key is built from the constructor's a and b fields, so two constructors with
        // the same pair collide even if they are different objects.
        val constructorKey = ED(primitiveConstructor.a, primitiveConstructor.b)
        // Expects target to be the shared registry map from the GD constructor, or from the
        // no-argument kind-22 layout.
        val map = this.target as HashMap<ED, CD>
        if (map.containsKey(constructorKey)) {
            val existingConstructor: CD? = map.get(constructorKey)

            // Equality is checked in both directions, so the call throws unless each object
            // considers the other equal. Re-registering an equal constructor is a no-op and leaves
            // the stored instance in place.
            if (!existingConstructor!!.equals(primitiveConstructor) || !primitiveConstructor.equals(existingConstructor)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing " +
                        "object of type: " +
                        constructorKey.toString()
                )
            }
        } else {
            // Only a key seen for the first time gets stored. The first registration for a key
            // wins.
            map[constructorKey] = primitiveConstructor
        }
    }

    fun dispatchEvent(uk: Uk?) {
        // Expects payload to be the listener list. Iterating a CopyOnWriteArrayList walks a
        // snapshot, so listeners added or removed during dispatch don't disturb this loop.
        val it: Iterator<eL?> = (this.payload as CopyOnWriteArrayList<eL?>).iterator()
        while (it.hasNext()) {
            val listener: eL = it.next() as eL
            // A separate runnable is built for each listener, carrying the event, the fixed tag 21
            // and that listener's b.
            val sg = Sg(uk, 21, listener.b)
            val sdkValue = Cr.a
            val handler: Handler = listener.a
            // Listeners whose handler thread has died are skipped silently, and no runnable is
            // posted for them.
            if (handler.looper.thread.isAlive) {
                // Runs directly when already on the handler's thread, otherwise posts.
                if (handler.looper == Looper.myLooper()) {
                    sg.run()
                    continue
                }
                handler.post(sg)
            }
        }
    }

    /**
     * Moves the error onto the payload's callback executor rather than calling the listener on the
     * current thread. The listener goes in target, and tag 9 distinguishes this deferred call from
     * the success path.
     */
    override fun onError(
        request: LoadRequest,
        error: Throwable
    ) {
        (this.payload as ExecutorHolder).callbackExecutor.execute(
            DeferredCall(
                this,
                this.target as Listener,
                error,
                9
            )
        )
    }

    /**
     * Same hand-off as onError, but it carries the response and tag 8, so one DeferredCall type
     * can serve both outcomes.
     */
    override fun onItemReady(
        request: LoadRequest,
        response: TaggedHolder
    ) {
        (this.payload as ExecutorHolder).callbackExecutor.execute(
            DeferredCall(
                this,
                this.target as Listener,
                response,
                8
            )
        )
    }

    /**
     * Expects payload to be the SourceLoader and target to be the LoadEntry this callback was
     * created for.
     */
    override fun onLoadFailed(e: Exception) {
        val loader: SourceLoader = this.payload as SourceLoader
        val loadEntry: LoadEntry = this.target as LoadEntry
        val activeLoad = loader.activeLoad
        // The identity check drops callbacks from stale loads. Once the loader's activeLoad points
        // at a newer entry, or is null, a late failure from an older fetch is ignored.
        if (activeLoad != null && activeLoad === loadEntry) {
            val cacheKey = loader.cacheKey
            val fetcher = loadEntry.fetcher
            val dataSource = fetcher.d()
            loader.callback.onFetchFailed(cacheKey, e, fetcher, dataSource)
        }
    }

    /**
     * Delivery of fetched data goes through the same stale-load guard as onLoadFailed.
     */
    override fun onDataReady(data: Any?) {
        val loader: SourceLoader = this.payload as SourceLoader
        val loadEntry: LoadEntry = this.target as LoadEntry
        val activeLoad = loader.activeLoad
        if (activeLoad != null && activeLoad === loadEntry) {
            val cacheStrategy = loader.helper.cacheStrategy
            // Cacheable non-null data is parked in pendingData, and the loader is asked to
            // reschedule, so it is not handed over directly. Null data, or data from a source the
            // cache strategy rejects, goes straight to onFetchReady.
            if (data != null && cacheStrategy.isDataCacheable(loadEntry.fetcher.d())) {
                loader.pendingData = data
                loader.callback.reschedule()
            } else {
                val sourceKey = loadEntry.sourceKey
                val fetcher = loadEntry.fetcher
                val dataSource = fetcher.d()
                val cacheKey = loader.cacheKey
                // The argument order here is sourceKey, data, fetcher, data source, then cacheKey.
                // This differs from onFetchFailed, which takes cacheKey first.
                loader.callback.onFetchReady(sourceKey, data, fetcher, dataSource, cacheKey)
            }
        }
    }

    /**
     * Removes the tracked completion source once the task completes. This runs on success, failure
     * or cancellation alike, because only completion is observed.
     */
    override fun onComplete(task: Task<Void?>) {
        (this.payload as TaskTracker).pending.remove(this.target as TaskCompletionSource<*>)
    }

    /**
     * Appends a "property=value" entry to the target list, which is the list that toString prints
     * for kind 10. A null value is added as the text "null" because of Kotlin's Any?.toString().
     */
    fun addParam(
        value: Any?,
        property: String?
    ) {
        (this.target as ArrayList<String>).add(
            Strings.concat(
                property,
                "=",
                value.toString()
            )
        )
    }

    /**
     * Keeps names and values in two parallel lists, names in target and values in payload, so
     * index i of each forms one pair. Both sides use the same encode set with plusIsSpace set to
     * true.
     */
    fun addEncoded(name: String, value: String) {
        (this.target as ArrayList<String>).add(
            UrlEncoding.encode(name, encodeSet = " \"':;<=>@[]^`{}|/\\?#&!$(),~", plusIsSpace = true, charset = null)
        )
        (this.payload as ArrayList<String>).add(
            UrlEncoding.encode(value, encodeSet = " \"':;<=>@[]^`{}|/\\?#&!$(),~", plusIsSpace = true, charset = null)
        )
    }

    /**
     * For kind 13, target is a Yb callback and payload is a kc. For any other kind, target must be
     * an xc.
     */
    override fun onFailure(
        adError: AdError
    ) {
        when (this.kind) {
            13 -> {
                val callback: Yb = this.target as Yb
                try {
                    // The log line is built from the payload's b class name plus the error's code,
                    // message and domain.
                    zzo.zze(
                        (this.payload as kc).b.javaClass.canonicalName + "failed to load mediation ad: ErrorCode = " +
                            adError.getCode() + ". ErrorMessage = " + adError.getMessage() + ". ErrorDomain = " +
                            adError.getDomain()
                    )
                    // Three reports go to the same callback in order: the zza() form of the error,
                    // code with message, then the code alone. If a RemoteException is thrown
                    // partway, the remaining reports are skipped and the exception is only logged.
                    callback.I(adError.zza())
                    callback.D(
                        adError.getCode(),
                        adError.getMessage()
                    )
                    callback.b(adError.getCode())
                } catch (e: RemoteException) {
                    // A RemoteException is logged and swallowed, so failure reporting never
                    // propagates an exception to the caller.
                    zzo.zzh("", e)
                }
            }

            else -> try {
                (this.target as xc).zzf(
                    adError.zza()
                )
            } catch (e2: RemoteException) {
                zzo.zzh("", e2)
            }
        }
    }

    /**
     * The payload type differs by branch. Kind 13 expects a kc in payload, while the other branch
     * expects a Yb there.
     */
    override fun onSuccess(obj: UnifiedNativeAdMapper?): Any? {
        when (kind) {
            13 -> {
                val callback: Yb = this.target as Yb
                try {
                    (this.payload as kc).h = obj
                    callback.zzo()
                } catch (exception2: RemoteException) {
                    zzo.zzh("", exception2)
                }
                return j5_2(8, callback)
            }

            else -> {
                val unifiedNativeAdMapper: UnifiedNativeAdMapper? = obj
                // A null mapper is turned into an error report on the xc target, and the method
                // returns null instead of a result object.
                if (unifiedNativeAdMapper == null) {
                    zzo.zzj(
                        "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad."
                    )
                    try {
                        (this.target as xc).zze("Adapter returned null.")
                    } catch (exception: RemoteException) {
                        zzo.zzh("", exception)
                    }
                    return null
                } else {
                    try {
                        (this.target as xc).d0(
                            pc(
                                unifiedNativeAdMapper
                            )
                        )
                    } catch (exception3: RemoteException) {
                        zzo.zzh("", exception3)
                    }
                    // The returned gy wraps payload, not target. If d0 threw a RemoteException,
                    // that exception is logged and the gy is still returned.
                    return gy(10, this.payload as Yb)
                }
            }
        }
    }

    /**
     * Dispatches the value under the property name held in payload and returns the same
     * dispatcher, so calls can be chained.
     */
    override fun d(
        value: com.google.android.gms.internal.measurement.o_2
    ): Dispatcher {
        val property = this.payload as String
        val dispatcher = this.target as Dispatcher
        dispatcher.dispatch(property, value)
        return dispatcher
    }

    /**
     * Works as a Kotlin property delegate on a View. The value can be rewritten by an optional
     * transform stored in target, and it is kept in payload.
     */
    operator fun setValue(
        thisRef: View,
        property: KProperty<*>,
        value: Any?
    ) {
        var value = value
        val callback: ((Any?) -> Any?)? = this.target as ((Any?) -> Any?)?
        if (callback != null) {
            // A null result from the transform means "keep the incoming value", not "store null".
            // For example, a transform that returns null for every input leaves each assignment
            // unchanged.
            val replacement: Any? = callback.invoke(value)
            if (replacement != null) {
                value = replacement
            }
        }
        // The comparison uses equals, so assigning an equal value does nothing. For example, when
        // payload is 5, setting 5 again triggers no layout pass, while setting 6 stores it and
        // calls requestLayout on the view.
        if (this.payload != value) {
            this.payload = value
            thisRef.requestLayout()
        }
    }

    operator fun getValue(
        thisRef: View,
        property: KProperty<*>
    ): Any? {
        // Returns payload as stored. The transform in target only runs on writes.
        return payload
    }

    /**
     * Wraps a plain message into an AdError with code 0 and domain "undefined", then takes the
     * same kind-based path as the AdError overload.
     */
    override fun onFailure(errorMessage: String?) {
        onFailure(
            AdError(
                0,
                errorMessage,
                "undefined"
            )
        )
    }

    override fun zza(
        loaded: Boolean,
        code: Int,
        text: String?,
        detail: String?
    ) {
        // The message sent through em.b.b has messageType "htmlLoaded" and the id taken from the
        // payload map. The loaded, code, text and detail arguments are not included in it.
        val em = target as Em
        val hash: HashMap<String, Any?> = HashMap<String, Any?>()
        hash["messageType"] = "htmlLoaded"
        // A missing "id" key puts null into the message. A non-String value there throws a
        // ClassCastException.
        hash["id"] = (payload as Map<*, *>).get("id") as String?
        em.b.b(hash)
    }

    /**
     * Clears only the target SparseIntArray of the kind-9 layout. The payload array keeps its
     * entries.
     */
    fun clear2() {
        (this.target as SparseIntArray).clear()
    }

    /**
     * Expects payload to be the EventPublisher and target to be the PendingUri whose trigger
     * registration failed.
     */
    fun onRegisterTriggerFailure(th: Throwable) {
        val eventPublisher: EventPublisher = this.payload as EventPublisher
        // checkThread runs first. The in-progress flag is cleared before any branch runs, so each
        // outcome leaves the publisher free to start another registration.
        eventPublisher.checkThread()
        eventPublisher.triggerInProgress = false
        val measurementContext: AppMeasurementContext = eventPublisher.context as AppMeasurementContext

        // 1 = retriable error, 2 = retry with backoff, 3 = drop the URI
        val outcome: Int
        // With the classification flag off, every failure falls to outcome 2, which retries with
        // backoff.
        if (measurementContext.config.isEnabled(null, FeatureFlags.TRIGGER_ERROR_CLASSIFICATION)) {
            val message: String? = th.message
            // The background restriction flag is reset on each classified failure. Only the
            // current error can set it again.
            eventPublisher.backgroundRestricted = false
            if (message != null) {
                // An IllegalStateException, a "garbage collected" message or a
                // ServiceUnavailableException by simple name counts as retriable. If that message
                // also contains "Background", the publisher is marked as background-restricted.
                if (th is IllegalStateException || message.contains("garbage collected") || th.javaClass.simpleName == "ServiceUnavailableException") {
                    if (message.contains("Background")) {
                        eventPublisher.backgroundRestricted = true
                    }
                    outcome = 1
                } else if (th is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    outcome = 3
                } else {
                    outcome = 2
                }
            } else {
                outcome = 2
            }
        } else {
            outcome = 2
        }
        // Subtracting 1 maps outcomes 1, 2 and 3 onto branches 0, 1 and 2.
        when (outcome - 1) {
            0 -> {
                val logger: ConsoleLogger = eventPublisher.logger()
                val appIdValue: LogValue = ConsoleLogger.value(measurementContext.identity().appId())
                val throwableValue: LogValue = ConsoleLogger.value(th.toString())
                logger.warn.log(appIdValue, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", throwableValue)
                // For a retriable error, the delay is reset to 1 second and the URI is re-queued.
                // No timer is scheduled here, so some other caller must drain the pending list
                // later.
                eventPublisher.retryDelaySeconds = 1
                eventPublisher.pendingTriggerUris().add(this.target as PendingUri)
            }

            1 -> {
                // The URI is re-queued whether or not a timer is scheduled below.
                eventPublisher.pendingTriggerUris().add(this.target as PendingUri)
                // Once the delay exceeds the configured maximum, it goes back to 1 and nothing is
                // scheduled. For example, with a maximum of 5, successive failures schedule
                // retries after 1, 2 and 4 seconds. On the next failure the delay is 8, which is
                // over 5, so it resets to 1 and no timer is set.
                if (eventPublisher.retryDelaySeconds > (FeatureFlags.MAX_TRIGGER_RETRY_DELAY_SECONDS.get(null) as Int)) {
                    eventPublisher.retryDelaySeconds = 1
                    val logger: ConsoleLogger = eventPublisher.logger()
                    val appIdValue: LogValue = ConsoleLogger.value(measurementContext.identity().appId())
                    val throwableValue: LogValue = ConsoleLogger.value(th.toString())
                    logger.warn.log(appIdValue, "registerTriggerAsync failed. May try later. App ID, throwable", throwableValue)
                }
                else {
                    val logger: ConsoleLogger = eventPublisher.logger()
                    val appIdValue: LogValue = ConsoleLogger.value(measurementContext.identity().appId())
                    val delayValue: LogValue = ConsoleLogger.value(eventPublisher.retryDelaySeconds.toString())
                    val throwableValue: LogValue = ConsoleLogger.value(th.toString())
                    logger.warn.logWithArgs(
                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        appIdValue,
                        delayValue,
                        throwableValue
                    )
                    val delaySeconds: Int = eventPublisher.retryDelaySeconds

                    // The RetryTask is created lazily and then reused for later backoffs.
                    if (eventPublisher.retryTask == null) {
                        eventPublisher.retryTask = RetryTask(eventPublisher, measurementContext, 1)
                    }

                    // The delay is converted from seconds to milliseconds for scheduling. Only
                    // after scheduling is it doubled with a left shift, so the current failure
                    // uses the old value.
                    eventPublisher.retryTask.schedule(delaySeconds.toLong() * 1000)
                    eventPublisher.retryDelaySeconds = eventPublisher.retryDelaySeconds shl 1
                }
            }

            2 -> {
                val logger: ConsoleLogger = eventPublisher.logger()
                val appIdValue: LogValue = ConsoleLogger.value(measurementContext.identity().appId())
                // A dropped URI still has its source timestamp recorded by saveUriSources. The
                // delay is reset, and registration moves on to the next trigger instead of
                // retrying this one.
                logger.error.log(appIdValue, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", th)
                saveUriSources()
                eventPublisher.retryDelaySeconds = 1
                eventPublisher.registerNextTrigger()
            }

            else -> {
            }
        }
    }

    /**
     * For kind 16, a Y4_2 built from the payload qj is put on the sf.f executor before the result
     * is forwarded to the kB target. Every other kind expects the result to be an Lo and passes
     * the target string to the payload's e.
     */
    override fun zzb(result: Any?) {
        when (this.kind) {
            16 -> {
                val jjVar: jj = result as jj
                sf.f.execute(Y4_2(22, this.payload as qj))
                (target as kB).zzb(jjVar)
            }

            else -> {
                (result as Lo).n = true

                (this.payload as ap).e.b(this.target as String)

            }
        }
    }

    /**
     * Only kind 16 reacts to a failure. It runs the same executor step as the success path, then
     * forwards the throwable to the kB target. Every other kind ignores it.
     */
    override fun zza(th: Throwable) {
        when (this.kind) {
            16 -> {
                sf.f.execute(Y4_2(22, this.payload as qj))
                (target as kB).zza(th)
                return
            }
        }
    }

    /**
     * Hands this holder's target and payload, in that order, to the listener's a.
     */
    override fun zza(listener: Any?) {
        (listener as yJ).a(this.target as xJ, this.payload as YK)
    }

    /**
     * Expects payload to be the vf future for the overlay info and target to be an Sq whose f is
     * passed along as the lo argument.
     */
    override fun i(flag: Boolean, context: Context, extra: jk) {
        val overlayFuture = this.payload as vf
        val sq = this.target as Sq
        try {
            // zzv.zzj() runs inside the try before the overlay is shown, so an exception from it
            // is swallowed too.
            zzv.zzj()
            zzn.zza(context, overlayFuture.get() as AdOverlayInfoParcel, true, sq.f as lo)
        } catch (e1: Exception) {
            // failures to show the overlay are ignored
        }
    }

    /**
     * Only kinds 0 and 10 have custom text. Every other kind falls back to the default Object
     * representation.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> return (this.target as UrlValue).toString()
            10 -> {
                // Kind 10 prints the payload's simple class name followed by the collected
                // entries. For example, entries ["a=1", "b=2"] on a Foo payload give "Foo{a=1,
                // b=2}", and no entries give "Foo{}".
                val builder = StringBuilder(100)
                builder.append(payload!!.javaClass.simpleName)
                builder.append('{')
                val entries = this.target as ArrayList<*>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index] as String?)
                    // The separator goes between entries only, so no trailing ", " appears before
                    // the closing brace.
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun setConfigFlagJ(isOpen: Boolean) {
        // Expects the kind-3 layout, with the ScreenManager in payload and the listener list in
        // target.
        val manager = this.payload as ScreenManager

        // When the manager has a parent screen, the same flag setter is called one level up on
        // that parent's lifecycle dispatcher. This call passes true rather than isOpen.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagJ(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagK(isOpen: Boolean) {
        // Same layout as setConfigFlagJ. The host context read here is not used afterwards.
        val manager = this.payload as ScreenManager

        val hostContext = manager.host.context

        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagK(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagL(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards to the parent screen's dispatcher, as the other setters do, when a parent
        // exists.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagL(true)
        }


        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagM(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards to the parent's dispatcher only when a parent screen exists.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagM(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagN(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // When a parent screen exists, the same setter is called on its manager's dispatcher.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagN(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagO(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards only when the manager has a parent screen.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagO(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagP(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // As in setConfigFlagK, the host context is read but not used.
        val hostContext = manager.host.context

        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagP(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagQ(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards to the parent screen's dispatcher when there is one.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagQ(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }


    fun setConfigFlagR(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards only when a parent screen is present.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagR(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagS(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards to the parent's dispatcher when a parent screen exists.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagS(true)
        }


        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagT(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // When a parent screen exists, the same setter is called on its dispatcher.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagT(true)
        }

        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagU(isOpen: Boolean) {
        val manager = this.payload as ScreenManager
        // Forwards one level up only when a parent screen exists.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagU(true)
        }


        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagV(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards to the parent's dispatcher when the manager has a parent.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagV(true)
        }


        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    fun setConfigFlagW(isOpen: Boolean) {
        val manager = this.payload as ScreenManager

        // Forwards only when a parent screen is present.
        val activity: Screen? = manager.parent
        if (activity != null) {
            activity.parentManager().lifecycleDispatcher.setConfigFlagW(true)
        }


        val listeners: Sequence<Any?> =
            (this.target as CopyOnWriteArrayList<Any?>).asSequence()
        val iterator: Iterator<Any?> = listeners.iterator()

        while (iterator.hasNext()) {
            val next: Any? = iterator.next()
            S_2.r(next)
            if(isOpen) {
                throw  NullPointerException()
            }
            else{
                throw  NullPointerException()
            }
        }
    }

    /**
     * Expects payload to be a V1_2 client and target to be a vf. The ConnectionResult itself is
     * not inspected.
     */
    override fun h(status: ConnectionResult) {
        val client = this.payload as V1_2
        // Holding the client's e monitor serialises this failure report with other code that
        // synchronizes on the same object.
        synchronized(client.e) {
            (target as vf).zzd( RuntimeException("Connection failed." ))
        }
    }


    /**
     * Note the argument order: kind, payload, target. The other general constructor takes target
     * first. The flag argument is not stored.
     */
    constructor(kind : Int, payload: Any?, target: Any?, flag: Boolean){
        this.target = target
        this.kind = kind
        this.payload = payload
    }

    /**
     * The argument order here is target, kind, payload. create relies on it by passing the name as
     * target and the version as payload.
     */
    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(component: wh, context: Context, key: String) {
        // Kind 15 builds one shared provider and passes it to both slots' providers. That way
        // target and payload are built over the same sharedProvider, cachedProvider and
        // staticProvider.
        kind = 15
        val contextFactory = kI.a(context)
        val sourceProvider = component.F0
        val du = Du(contextFactory, sourceProvider, component.G0)
        val cachedProvider = iI.b(qt(sourceProvider, 6))
        val staticProvider = iI.b(pG.N)
        val sharedProvider = iI.b(ei(contextFactory, component.d, component.B, du, cachedProvider, staticProvider, 10))
        target = iI.b(Zs(sharedProvider, cachedProvider, staticProvider, 14))
        val keyFactory = kI.b(key)
        // The key argument only reaches payload, through kI.b. Target does not depend on the key.
        payload = iI.b(kn(keyFactory, sharedProvider, contextFactory, cachedProvider, staticProvider, component.k, component.D, component.y, 3))
    }

    constructor(vz: Vz, values: IntArray) {
        // Kind 20 keeps the result of Fz.r on vz in target and stores the given int array in
        // payload as passed.
        kind = 20
        target = Fz.r(vz)
        payload = values
    }

    /**
     * Kind 10 collects name=value entries for toString. Preconditions.checkNotNull is applied to the instance after the
     * delegated constructor has stored it.
     */
    constructor(instance: Any?) : this(10, instance, ArrayList<String>(), false) {
        Preconditions.checkNotNull(instance)
    }

    constructor(gd: GD) {
        // Kind 22 copies both maps of gd into fresh HashMaps. Later registrations through
        // registerConstructor change only these copies, not gd's maps.
        kind = 22
        target = HashMap(gd.a)
        payload = HashMap(gd.b)
    }

    constructor(
        parent: PagerLayout,
        availableWidth: Int,
        spacing: Float,
        sizeProvider: PageSizeProvider,
        paddings: PagerPaddings,
        disableCallback: Boolean,
        config: PagerConfig
    ) {
        // Kind 4 stores the parent in target and the config in payload. The rest of the
        // constructor tunes the pager once, at construction time.
        kind = 4
        this.target = parent
        this.payload = config
        // When itemWidth is 0, no cache size or offscreen limit is configured at all.
        if (sizeProvider.itemWidth() != 0.0f) {
            val viewPager = parent.viewPager
            // This is the number of items, possibly fractional, that fit across the available
            // width. For example, a width of 1000 with itemWidth 300 and spacing 20 gives 1000 /
            // 320 = 3.125.
            val visibleItems = availableWidth / (sizeProvider.itemWidth() + spacing)
            val recyclerView: RecyclerView? = parent.recyclerView
            if (recyclerView != null) {
                // The view cache holds the visible items rounded up, plus 2. For the 3.125
                // example, ceil gives 4, so the cache size is 6.
                recyclerView.setItemViewCacheSize(ceil(visibleItems).toInt() + 2)
            }
            if (sizeProvider.isMultiPage()) {
                // A multi-page layout keeps the visible count minus one offscreen, but at least 1.
                // For the 3.125 example, ceil(2.125) = 3. A width that fits fewer than two items
                // gives 1.
                viewPager.setOffscreenPageLimit(max(ceil(visibleItems - 1).toInt(), 1))
            } else {
                val neighbourWidth = sizeProvider.neighbourWidth()
                // In single-page mode, a neighbour wider than the spacing gets an offscreen limit
                // of 1. Otherwise a callback is installed only if callbacks are allowed and either
                // padding is narrower than the neighbour. If neither applies, the ViewPager2
                // default is used.
                if (neighbourWidth > spacing) {
                    viewPager.setOffscreenPageLimit(1)
                } else if (!disableCallback && (paddings.start < neighbourWidth || paddings.end < neighbourWidth)) {
                    val callback = OffscreenPageCallback(13, this)
                    // The callback is invoked once right away for the current item before it is
                    // attached, so the initial page is handled without waiting for a page change.
                    callback.invoke(viewPager.currentItem)
                    parent.changePageCallbackForOffScreenPages = PageChangeCallback(0, callback)
                } else {
                    viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
                }
            }
        }
    }

    constructor(backend: Backend) {
        // Kind 28 wraps its map with Collections.synchronizedMap, so single get and put calls are
        // synchronized. Iterating over it still needs manual locking on the map.
        kind = 28
        payload = Collections.synchronizedMap(HashMap<Any?, Any?>())
        target = backend
    }

    constructor(manager: ScreenManager) {
        // Kind 3 starts with an empty listener list in target. It is the layout all the
        // setConfigFlag methods expect.
        kind = 3
        target = CopyOnWriteArrayList<Any?>()
        payload = manager
    }

    constructor(index: Int, writer: CLObject) {
        // Kind 6 keeps the CLObject writer in target and stores the side name in payload, where
        // applyVerticalAnchor later uses it as the key.
        kind = 6
        target = writer
        // The index maps to a side name as follows: -2 gives start, -1 end, 0 left and 1 right.
        // Any other index is logged and keeps start, so index 5 gives "start".
        var sideString = "start"
        if (index != -2) {
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                    } else {
                        sideString = "right"
                    }
                } else {
                    sideString = "left"
                }
            } else {
                sideString = "end"
            }
        }
        payload = sideString
    }

    constructor(kind: Int) {
        // The given kind decides which empty containers fill the slots. Kind 11 leaves both slots
        // null, so methods that cast them fail.
        this.kind = kind
        when (kind) {
            9 -> {
                target = SparseIntArray()
                payload = SparseIntArray()
            }
            11 -> {
            }
            22 -> {
                target = HashMap<Any?, Any?>()
                payload = HashMap<Any?, Any?>()
            }
            else -> {
                target = ArrayList<Any?>()
                // Any kind not listed above, for example 0, gets two empty ArrayLists. This is the
                // layout addEncoded fills.
                payload = ArrayList<Any?>()
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyVerticalAnchor(holder: TaggedHolder, anchor: AnchorInfo) {
            var sideString: String = "start"
            val topMargin = 0F
            val startMargin = 0F
                // Here -2 gives start, -1 end, 0 left and 1 right. Every other index is
                // logged and stays start. Both margins are always 0.
                val verticalIndex: Int = anchor.index
                if (verticalIndex != -2) {
                        if (verticalIndex == -1) {
                            sideString = "end"
                        } else if (verticalIndex == 0) { sideString = "left" } else if (verticalIndex != 1) {
                            Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                        } else {
                            sideString = "right"
                        }
                    } else {
                        sideString = "start"
                    }
                // The anchor is written as a four-element array of name, side, start margin and
                // top margin, for example [name, "left", 0, 0]. The holder must be in the kind-6
                // layout, because its payload string becomes the key in the target CLObject.
                val jsonArray: CLArray = CLArray(CharArray(0))
                jsonArray.add(JsonString.from(anchor.name.toString()))
                jsonArray.add(JsonString.from(sideString))
                jsonArray.add(CLNumber(startMargin))
                jsonArray.add(CLNumber(topMargin))
                (holder.target as CLObject).put(
                    holder.payload as String,
                    jsonArray
                )
            }

            @JvmStatic
            fun create(name: String?, version: String?): TaggedHolder {
                // Both arguments must be non-empty. The name is checked first, so when both are
                // empty the error mentions the name.
                if (TextUtils.isEmpty(name)) {
                    throw IllegalArgumentException("Name is null or empty")
                }
                return if (!TextUtils.isEmpty(version)) {
                    // Builds a kind-21 holder with the name in target and the version in payload.
                    // Kind 21 has no custom toString and uses the default one.
                    TaggedHolder(name, 21, version)
                } else {
                    throw IllegalArgumentException("Version is null or empty")
                }
            }

            @JvmStatic
            fun countBlocks(unPruned: Int, blockSize: Int): Int {
                var index: Int = 0
                var amountPruned: Int = 0
                for (i in 0 until unPruned) {
                    index++
                    if (index == blockSize)  {
                            index = 0
                            amountPruned++
                        } else if (index > blockSize) {
                            amountPruned++
                            index = 1
                        }
                    }

                // The final check fires only when blockSize < 1. For blockSize >= 1 the loop leaves
                // index below blockSize, so a partial block is never counted.
                if (index + 1 > blockSize) {
                    amountPruned++
                }

                return amountPruned
            }
        }
}
