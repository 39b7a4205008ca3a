/*
 * AdAdapter is one class whose integer kind decides which role an instance plays. Each constructor
 * sets kind and fills the two untyped slots owner and delegate, and each method later casts those
 * slots back to the types its role needs, so a caller must pair a constructor with the methods of
 * the same kind or get a ClassCastException. The roles include mediation ad-load callbacks, a
 * locked registry of named class mappings, a digest-based key cache, a lookup with a second
 * resolver to fall back on, a lazily built transport backend table and a Crashlytics platform
 * probe. The companion object adds static helpers that keep an app-set-ID timestamp in private
 * shared preferences.
 */
package app.ads.adapter

import adcallbacks.AdCallbackChoice
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.View
import appset.AppSetIdSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.internal.ads.GL
import com.google.android.gms.internal.ads.Gr
import com.google.android.gms.internal.ads.Iv
import com.google.android.gms.internal.ads.Jv
import com.google.android.gms.internal.ads.Kr
import com.google.android.gms.internal.ads.Kv
import com.google.android.gms.internal.ads.Lv
import com.google.android.gms.internal.ads.Nz
import com.google.android.gms.internal.ads.Pv
import com.google.android.gms.internal.ads.Q5_2
import com.google.android.gms.internal.ads.Rl
import com.google.android.gms.internal.ads.S5_2
import com.google.android.gms.internal.ads.Up
import com.google.android.gms.internal.ads.Y7_2
import com.google.android.gms.internal.ads.YB
import com.google.android.gms.internal.ads.Yb
import com.google.android.gms.internal.ads.Zk
import com.google.android.gms.internal.ads.ah
import com.google.android.gms.internal.ads.cy
import com.google.android.gms.internal.ads.e1_2
import com.google.android.gms.internal.ads.eD
import com.google.android.gms.internal.ads.f8_2
import com.google.android.gms.internal.ads.g5
import com.google.android.gms.internal.ads.g8_2
import com.google.android.gms.internal.ads.gy
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.jm
import com.google.android.gms.internal.ads.kB
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.lB
import com.google.android.gms.internal.ads.lc
import com.google.android.gms.internal.ads.q3_2
import com.google.android.gms.internal.ads.rB
import com.google.android.gms.internal.ads.rf
import com.google.android.gms.internal.ads.sg
import com.google.android.gms.internal.ads.tc
import com.google.android.gms.internal.ads.tq
import com.google.android.gms.internal.ads.vf
import com.google.android.gms.internal.ads.wg
import com.google.android.gms.internal.ads.wz
import com.google.android.gms.internal.ads.xJ
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.o_2
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import concurrent.DispatchRunnable
import concurrent.ListenableResult
import delegates.DelegateValue
import digests.DigestContainer
import factories.DispatchFactory
import fallback.FallbackHolder
import focus.FocusHandler
import fonts.FontTypeface
import hex.HexBuffer
import holders.Holder
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import lookup.Lookup
import lookup.LookupException
import lookup.LookupResult
import mapping.ClassMapping
import owners.OwnerValue
import androidx.core.util.Pools
import primary.PrimaryLookup
import resutil.ResourceLookup
import scheduling.ScheduledTask
import scope.Scope
import scope.ScopeHandler
import signals.SignalSource
import signals.SignalTarget
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import text.TextJoiner
import units.Token

// noinspection SpellCheckingInspection
class AdAdapter : AppSetIdSource,
    MediationAdLoadCallback<Any?, Any?>,
    wz,
    kB,
    ah,
    Jv,
    Zk,
    C_2,
    Holder,
    Lookup {

    companion object {
        /**
         * Writes the current wall-clock time in milliseconds under app_set_id_last_used_time and
         * throws AppSetStorageException when the write is not confirmed, so callers must handle
         * that checked failure.
         */
        @JvmStatic
        @Throws(AppSetStorageException::class)
        fun storeAppSetIdLastUsedTime(context: Context) {
            val sharedPreferences = getAppSetIdPreferences(context)
            val currentTimeMillis = System.currentTimeMillis()
            val edit = sharedPreferences.edit()
            // commit() writes synchronously and returns false on failure, which lets the failure
            // be logged and thrown right here instead of being lost in a background write.
            if (!edit.putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
                val packageName = context.packageName
                Log.e("AppSet",
                    packageName.toString().let {
                        if (it.isNotEmpty()) "Failed to store app set ID last used time for App $it" else
                            String("Failed to store app set ID last used time for App $it".toCharArray())
                    }
                )
                throw AppSetStorageException("Failed to store the app set ID last used time.")
            }
        }

        /**
         * The time written by storeAppSetIdLastUsedTime lives in this private preferences file, so
         * renaming it would make previously stored times unreachable through this helper.
         */
        @JvmStatic
        fun getAppSetIdPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        }

        /**
         * Shared static slot; it stays null until some caller assigns it.
         */
        @JvmField
        var instance: AdAdapter? = null
    }

    /**
     * The constructors and the when branches in zza_7, onSuccess and onFailure switch on this
     * value, and it decides which types owner and delegate hold.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Role-specific slot whose type depends on kind, for example a Context for kind 22, an
     * ArrayList of names for kind 10 and a HashSet of codecs for kind 24.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Second role-specific slot, cast by each method to the type its kind expects, such as an
     * ExecutorService for getInfo or a FallbackHolder for resolve.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores kind, delegate and owner exactly as given, with no per-kind setup.
     */
    constructor(
        kind: Int,
        delegate: Any?,
        owner: Any?,
        z: Boolean,
    ) {
        this.kind = kind
        this.delegate = delegate
        this.owner = owner
    }

    /**
     * Same direct assignment as the four-argument form, taking owner first; no kind-specific
     * objects are created.
     */
    constructor(
        owner: Any?,
        kind: Int,
        delegate: Any?
    ) {
        this.kind = kind
        this.owner = owner
        this.delegate = delegate
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 22 stores the application context and an e1_2(5) value, the pair that the
            // default branch of zza_7 casts back.
            22 -> {
                val config = e1_2(5)
                this.owner = context.applicationContext
                this.delegate = config
            }

            29 -> {
                this.delegate = null
                this.owner = context
            }

            else -> {
                // Any kind other than 22 or 29 gets two single-thread executors: delegate runs the
                // getInfo work, and the scheduled one runs ScheduledTask(11, this) at once and
                // then every 86400 seconds, which is 24 hours.
                val scheduledThreadPoolExecutor: ScheduledExecutorService =
                    Executors.newSingleThreadScheduledExecutor()
                this.delegate = Executors.newSingleThreadExecutor()
                this.owner = context
                // runs once a day
                scheduledThreadPoolExecutor.scheduleAtFixedRate(
                    ScheduledTask(
                        11,
                        this
                    ),
                    0L,
                    86400L,
                    TimeUnit.SECONDS
                )
            }
        }
    }

    /**
     * Kind 1 keeps a typeface map in owner and a default FontTypeface in delegate.
     */
    constructor(
        typefaces: HashMap<*, *>,
        defaultTypeface: FontTypeface
    ) {
        this.kind = 1
        this.owner = typefaces
        this.delegate = defaultTypeface
    }

    /**
     * Kind 23 copies, for each key the GL flag set reports, the matching entry of array into a new
     * SparseArray sized to the key count; every such key must be present in array, because a null
     * entry fails the non-null cast to xJ.
     */
    constructor(flagSet: GL, array: SparseArray<*>) {
        this.kind = 23
        this.owner = flagSet
        val flags = flagSet.a
        val values = SparseArray<xJ>(flags.size())
        for (i in 0 until flags.size()) {
            val key = flagSet.a(i)
            val value = array.get(key) as xJ
            values.append(key, value)
        }
        this.delegate = values
    }

    /**
     * Kind 2 wraps a View for restoreFocus; delegate stays null, so restoreFocus does nothing
     * until delegate is set.
     */
    constructor(view: View) {
        this.kind = 2
        this.owner = view
    }

    /**
     * Each kind leaves owner and delegate in the shape its methods cast to: 6 for getSafeKey, 10 for
     * the entry and mapping methods, 24 for removeCodec. Kind 7 leaves both null, and any unlisted
     * kind gets two AtomicInteger counters.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                // getSafeKey uses q3_2(1000L) as its cache and this pool, which holds up to 10
                // spare objects from DispatchFactory(22), as its source of DigestContainer
                // instances.
                owner = q3_2(1000L)
                delegate = FactoryPools.threadSafe(10, DispatchFactory(22))
            }

            7 -> {}

            10 -> {
                owner = ArrayList<Any>()
                delegate = HashMap<Any, Any>()
            }

            24 -> {
                // delegate stays null here, so removeCodec only updates the set until a
                // LoudnessCodecController is assigned.
                owner = HashSet<Any>()
            }

            else -> {
                owner = AtomicInteger()
                delegate = AtomicInteger()
            }
        }
    }

    /**
     * Kind 15 builds an sg from fields of the wg in owner plus the Nz from the wz in delegate, so
     * that delegate's zza_7 runs first; every other kind builds a YB from the owner Context and an
     * eD made from the e1_2 in delegate.
     */
    override fun zza_7(): Nz {
        when (kind) {
            15 -> {
                val settings = owner as wg
                return sg(
                    settings.b,
                    (delegate as wz).zza_7(),
                    settings.o,
                    settings.p,
                    settings,
                    Kr(
                        12,
                        settings,
                    ),
                )
            }

            else -> {
                val config = delegate as e1_2
                // config.d may be null, and the nullable cast passes that null on to eD unchanged.
                val handler = config.d as ScopeHandler?
                val source = eD(
                    null,
                    config.b,
                    config.c,
                    false,
                    handler
                )
                return YB(
                    owner as Context?,
                    source
                )
            }
        }
    }

    /**
     * Reports the throwable only while the flag Y7_2.m5 read through zzbe.zzc() is true; otherwise
     * it is dropped without logging.
     */
    override fun zza(e: Throwable) {
        if (zzbe.zzc().a(Y7_2.m5) as Boolean) {
            zzv.zzp().g("omid native display exp", e)
        }
    }

    /**
     * Hands the Lv and the c field of the Kv in owner, together with the possibly null Throwable
     * in delegate, to the given Pv.
     */
    override fun zza(o: Any?) {
        val pv = o as Pv
        val entry = owner as Kv
        val lv = entry.b as Lv
        val error = delegate as Throwable?
        pv.b(lv, entry.c, error)
    }

    /**
     * Passes the tq item and the possibly null View in owner to the jm held in delegate.
     */
    override fun zzb(o: Any?) {
        val item = o as tq
        (this.delegate as jm).m(item, this.owner as View?)
    }

    /**
     * Settles the vf in delegate: success completes it with null, first stamping the end time into
     * the Bundle in owner when flag Y7_2.m2 is on, and failure completes it with an exception
     * carrying errorCode, description and failingUrl.
     */
    override fun zza(success: Boolean, errorCode: Int, description: String?, failingUrl: String?) {
        val future = this.delegate as vf
        if (success) {
            if (zzbe.zzc().a(Y7_2.m2) as Boolean) {
                val currentTimeMillis = System.currentTimeMillis()
                (owner as Bundle).putLong("rendering-webview-load-html-end", currentTimeMillis)
            }
            future.zzc(null)
            // Returning here keeps zzd from running on a future that zzc has already completed.
            return
        }
        future.zzd(
            Exception("Ad Web View failed to load. Error code: $errorCode, Description: $description, Failing URL: $failingUrl")
        )
    }

    @Throws(RemoteException::class)
    override fun zza_4() {
        // Builds a parcel through the g8_2 proxy reached via the Gr in owner, writes the f8_2 in
        // delegate into it and sends it with code 1.
        val proxy: Q5_2 = (owner as Gr).d as g8_2
        val parcel = proxy.zza()
        S5_2.e(parcel, this.delegate as f8_2?)
        proxy.zzda(1, parcel)
    }

    /**
     * Kind 13 stores the banner ad's view into the kc in delegate, notifies the Yb in owner and
     * returns a j5_2 wrapping that callback. Any other kind treats the ad as an interscroller ad:
     * a null ad is reported to the tc callback and null is returned; otherwise the ad is wrapped
     * in lc for the callback and a gy built from the Yb in delegate is returned.
     */
    override fun onSuccess(p0: Any?): Any? {
        when (kind) {
            13 -> {
                val callback = this.owner as Yb
                val ad = p0 as MediationBannerAd
                try {
                    (this.delegate as kc).f = ad.view
                    callback.zzo()
                } catch (e: RemoteException) {
                    // RemoteException is only logged, so a failing callback never stops the j5_2
                    // from being returned.
                    zzo.zzh("", e)
                }

                return j5_2(8, callback)
            }

            else -> {
                val ad = p0 as MediationInterscrollerAd?
                val callback = this.owner as tc
                val result: gy?
                if (ad == null) {
                    zzo.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    result = null
                    try {
                        // The null ad is reported through zze, the same callback type that a real
                        // load failure in onFailure reaches through zzf.
                        callback.zze("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzo.zzh("", e)
                    }
                } else {
                    try {
                        callback.g1(lc(ad))
                    } catch (e2: RemoteException) {
                        zzo.zzh("", e2)
                    }
                    result = gy(10, this.delegate as Yb?)
                }
                return result
            }
        }
    }

    /**
     * Kind 13 logs the adapter class name from the kc in delegate with the error's code, message
     * and domain, then reports the error to the Yb in owner three ways; a RemoteException stops
     * the calls that remain and is only logged. Any other kind forwards the converted error to the
     * tc in owner.
     */
    override fun onFailure(adError: AdError) {
        when (kind) {
            13 -> {
                val callback = owner as Yb
                try {
                    zzo.zze(
                        "${(delegate as kc).b.javaClass.canonicalName}" +
                                "failed to loaded mediation ad: ErrorCode = ${adError.code}. " +
                                "ErrorMessage = ${adError.message}. " +
                                "ErrorDomain = ${adError.domain}"
                    )
                    callback.I(adError.zza())
                    callback.D(adError.code, adError.message)
                    callback.b(adError.code)
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
            }

            else -> {
                try {
                    (owner as tc).zzf(adError.zza())
                } catch (e: RemoteException) {
                    zzo.zzh("", e)
                }
            }
        }
    }

    /**
     * Every kind wraps the message in an AdError with code 0 and domain undefined and goes through
     * onFailure(AdError), where the kind dispatch happens.
     */
    override fun onFailure(message: String) {
        when (kind) {
            else -> {
                onFailure(
                    AdError(
                        0,
                        message,
                        "undefined"
                    )
                )
            }
        }
    }

    override fun ownerValue(): OwnerValue {
        return owner as OwnerValue
    }

    /**
     * For kind 10, records str once in the ordered owner list and returns the live list mapped to
     * it in delegate, creating an empty one on first use. Example: two calls with "a" leave owner
     * as [a] and return the same list object both times, so items added to it are seen later by
     * findMappedClasses.
     */
    @Synchronized
    fun getOrCreateEntries(str: String): MutableList<Any?> {
        @Suppress("UNCHECKED_CAST")
        (owner as ArrayList<String>).let {
            if (!it.contains(str)) {
                it.add(str)
            }
        }
        @Suppress("UNCHECKED_CAST")
        var list = (delegate as HashMap<String, MutableList<Any?>>)[str]
        if (list == null) {
            list = mutableListOf()
            @Suppress("UNCHECKED_CAST")
            (delegate as HashMap<String, MutableList<Any?>>)[str] = list
        }
        return list
    }

    /**
     * Walks names in the order getOrCreateEntries first recorded them and collects each target
     * class whose source accepts cls and which is assignable to cls2, skipping duplicates.
     * Example: a mapping from Object to String matches cls = Integer with cls2 = CharSequence,
     * giving [String]. Items added through getOrCreateEntries must be ClassMapping, or the loop's
     * cast fails.
     */
    @Synchronized
    fun findMappedClasses(cls: Class<*>, cls2: Class<*>): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        val it = (owner as ArrayList<String>).iterator()
        while (it.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val list = (delegate as HashMap<String, List<ClassMapping>>)[it.next()]
            if (list != null) {
                for (mapping in list) {
                    if (mapping.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(mapping.toClass) &&
                        !arrayList.contains(mapping.toClass)
                    ) {
                        arrayList.add(mapping.toClass)
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * For kind 6, returns the hex form of the key's digest, checking the q3_2 cache under its lock
     * first and otherwise hashing with a pooled DigestContainer. The lookup and the store are
     * separate locked steps, so two threads missing the same key both hash it and the later store
     * writes an equal string.
     */
    fun getSafeKey(key: Key): String? {
        var safeKey: String?
        synchronized(owner as q3_2) {
            safeKey = (owner as q3_2).a(key) as String?
        }
        if (safeKey == null) {
            val pool = delegate as Pools.Pool<Any>
            val holder = pool.acquire() as DigestContainer
            try {
                key.updateDiskCacheKey(holder.digest)

                val digest = holder.digest.digest()
                val buffer = HexBuffer.buffer
                // HexBuffer.buffer is one shared char array, so it stays locked while it is filled
                // and copied into a String.
                synchronized(buffer) {
                    // two hex characters per digest byte
                    for (i in digest.indices) {
                        val value = digest[i]
                        val index = i * 2
                        val digits = HexBuffer.digits
                        // Masking with 255 keeps the index non-negative for negative bytes;
                        // example: byte -85 becomes 171, and 171 ushr 4 = 10 and 171 and 15 = 11
                        // select indices 10 and 11 of HexBuffer.digits.
                        buffer[index] = digits[(255 and value.toInt()) ushr 4]
                        buffer[index + 1] = digits[value.toInt() and 15]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                // Releasing in finally returns the container to the pool even when
                // updateDiskCacheKey or the digest throws.
                pool.release(holder)
            }
        }
        synchronized(owner as q3_2) {
            (owner as q3_2).e(key, safeKey)
            return safeKey
        }
    }

    /**
     * Offers Token.INSTANCE to the SignalTarget in delegate on every call, whatever tables are
     * passed in.
     */
    fun onTablesChanged(set: Set<*>?) {
        val token = Token.INSTANCE
        (delegate as SignalTarget).offer(token)
    }

    /**
     * A null choice detaches the listeners from both the ad in owner and the ad in delegate.
     * Otherwise the chosen listener, primary when usePrimary is true, is attached only to the ad
     * whose listener type it implements, the other ad keeps its current listener, and a listener
     * of neither type changes nothing.
     */
    fun applyAdCallbacks(choice: AdCallbackChoice?) {
        @Suppress("UNCHECKED_CAST")
        val interstitialAd: InterstitialAd? = delegate as InterstitialAd?
        @Suppress("UNCHECKED_CAST")
        val yandexInterstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd? =
            owner as com.yandex.mobile.ads.interstitial.InterstitialAd?
        if (choice == null) {
            yandexInterstitialAd?.setAdEventListener(null)
            interstitialAd?.fullScreenContentCallback = null
        } else {
            @Suppress("UNCHECKED_CAST")
            val commandProcessor =
                (if (choice.usePrimary) choice.primary else choice.secondary) as Any

            when (commandProcessor){
                is InterstitialAdEventListener -> { yandexInterstitialAd?.setAdEventListener(commandProcessor) }
                is FullScreenContentCallback -> {
                    if (interstitialAd != null) {
                        interstitialAd.fullScreenContentCallback = commandProcessor
                    }
                }
                else -> {}
            }
        }
    }

    fun restoreFocus() {
        // Acts only when delegate holds a FocusHandler and the View in owner has window focus; it
        // then makes the view focusable, requests focus if the view is shown, or, if it is hidden
        // but still has focus, asks the root view to move focus upward.
        if ((delegate as FocusHandler?) != null) {

            with(owner as View) {
                if (hasWindowFocus()) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    if (isShown) {
                        requestFocus()
                    } else if (hasFocus()) {
                        rootView?.requestFocus(View.FOCUS_UP)
                    }
                }
            }
        }
    }

    /**
     * Completes asynchronously: DispatchRunnable(this, 4, source) runs on the single-thread
     * executor in delegate, and the returned Task finishes only when the completion source passed
     * to that runnable is set.
     */
    override fun getInfo(): Task<Any?> {
        val storingObject = TaskCompletionSource<Any?>()
        val runnable = DispatchRunnable(this, 4, storingObject)
        (delegate as ExecutorService).execute(runnable)
        return storingObject.task
    }

    override fun d(value: o_2): Scope {
        // The value is declared in a new child of the Scope in owner under the name held in
        // delegate, and that name is then marked true in the child's declared map.
        val child = (owner as Scope).createChild()
        val name = delegate as String
        child.declare(name, value)
        child.declared.put(name, true)
        return child
    }

    override fun delegateValue(): DelegateValue {
        return (delegate as DelegateValue)
    }

    /**
     * Tries the PrimaryLookup in owner and, only on LookupException, the lookup inside the
     * FallbackHolder in delegate; other exceptions, and any failure of the fallback, reach the
     * caller.
     */
    override fun resolveCall(p0: String, p1: ArrayList<*>): LookupResult {
        try {
            return (owner as PrimaryLookup).resolveCall(p0, p1)
        } catch (e: LookupException) {
            (delegate as FallbackHolder).let {
                return it.lookup.resolveCall(p0, p1)
            }
        }
    }

    /**
     * Same order as resolveCall: the primary lookup first, the fallback only after a
     * LookupException.
     */
    override fun resolve(arg0: String, arg1: ArrayList<*>): LookupResult {
        try {
            return (owner as PrimaryLookup).resolve(arg0, arg1)
        } catch (e: LookupException) {
            (delegate as FallbackHolder).let {
                return it.lookup.resolve(arg0, arg1)
            }
        }
    }

    /**
     * Submits g5(5, up) through the rf view of the executor in delegate and adds a listener lB
     * that wraps the future and a cy(23, iv) callback; the listener runs on that same executor
     * after the future completes.
     */
    fun dispatch(iv: Iv) {
        val up = owner as Up
        val task = g5(5, up)
        val executor = delegate as rB
        val future: ListenableResult = (executor as rf).b(task)
        val callback = cy(23, iv)
        future.addListener(lB(future, 0, callback), executor)
    }

    /**
     * Only a codec that was still in the owner set reaches the controller, so removing the same
     * codec twice calls removeMediaCodec once; with a null controller the codec is just dropped
     * from the set.
     */
    fun removeCodec(codec: MediaCodec) {
        @Suppress("UNCHECKED_CAST")
        if ((this.owner as HashSet<MediaCodec?>).remove(codec)) {
            (delegate as LoudnessCodecController?)?.removeMediaCodec(codec)
        }
    }

    /**
     * Reads flag i from field a of the GL in owner, which only the kind 23 constructor stores.
     */
    fun contains(i: Int): Boolean{
        (owner as GL).let {
            return it.a.get(i)
        }
    }

    /**
     * On the first call builds a name-to-class map from the metadata of the
     * TransportBackendDiscovery service and caches it in delegate, even an empty one when metadata
     * is missing, so failed reads are not retried. It then creates the mapped class through its
     * no-argument constructor and returns null for an unknown name or any logged reflection
     * failure.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if ((delegate as Map<*, *>?) == null) {
            val context = owner as Context
            val bundle: BaseBundle? = try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(
                            context,
                            TransportBackendDiscovery::class.java
                        ), PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            delegate = if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                Collections.emptyMap<String, String>()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val obj: Any? = bundle.get(key)
                    // Only String values under keys starting with backend: count, and each
                    // comma-separated name maps to the key without that 8-character prefix.
                    // Example: key backend:a.B with value "cct, ,gcm" maps cct and gcm to a.B and
                    // skips the blank part.
                    if ((obj is String) && key.startsWith("backend:")) {
                        for (part in obj.split(",")) {
                            // The predicate trims spaces and all control characters from both
                            // ends, not only whitespace.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends
            }
        }

        val className: String = (delegate as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e2: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e2)
        } catch (e3: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e3)
        } catch (e4: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e4)
        } catch (e5: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e5)
        } catch (e6: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e6)
        }
        return null
    }

    constructor(
        rl: Rl
    ) {
        // Kind 4 records the development platform: a nonzero id for the string resource
        // com.google.firebase.crashlytics.unity_version makes owner Unity and delegate its version
        // string; otherwise an openable flutter_assets/NOTICES.Z makes owner Flutter; if neither
        // is found both slots stay null.
        this.kind = 4
        val resourceId = ResourceLookup.getIdentifier(rl.c as Context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resourceId != 0) {
            this.owner = "Unity"
            val unityVersion = ((rl.c as Context).resources.getString(resourceId))
            this.delegate = unityVersion
            val message = TextJoiner.join("Unity Editor version is: ", unityVersion)
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }

        } else {
        if ((rl.c as Context).assets != null) {
            try {
                // The stream is opened only to prove the asset exists and is closed at once; an
                // IOException counts as no Flutter asset.
                val stream = (rl.c as Context).assets.open("flutter_assets/NOTICES.Z")
                stream?.close()
                this.owner = "Flutter"
                this.delegate = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } catch (e: IOException) {
                this.owner = null
                this.delegate = null
            }
        } else {
            this.owner = null
            this.delegate = null
        }
    }}

    constructor(
        tables: Array<String?>,
        signal: SignalSource
    ) {
        // Kind 9 keeps the table names in owner and the signal in delegate, the slot that
        // onTablesChanged casts to SignalTarget.
        this.kind = 9
        this.delegate = signal
        this.owner = tables
    }
}
