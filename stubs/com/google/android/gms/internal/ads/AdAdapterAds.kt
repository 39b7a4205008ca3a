// Stand-ins for GMA internals (renamed) used by app.ads.adapter.AdAdapter: ExoPlayer data sources and events, AIDL proxies, listeners and holders.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.SparseBooleanArray
import android.view.View
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.bumptech.glide.util.LruCache
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import scope.ScopeHandler

interface Nz

interface wz {
    fun zza_7(): Nz
}

class e1_2(@JvmField val a: Int) {
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d: Any? = null
}

class eD(@JvmField val a: String?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Boolean, @JvmField val e: ScopeHandler?)

class YB(@JvmField val a: Context?, @JvmField val b: eD) : Nz

class wg {
    @JvmField var b: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
}

class Kr(@JvmField val a: Int, @JvmField val b: wg)

class sg(@JvmField val a: Any?, @JvmField val b: Nz, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: wg, @JvmField val f: Kr) : Nz

class GL(@JvmField val a: SparseBooleanArray) {
    fun a(index: Int): Int = a.keyAt(index)
}

class Lv

class Kv(@JvmField val c: Int, @JvmField val b: Any?)

interface Pv {
    fun b(id: Lv, index: Int, error: Throwable?)
}

interface Jv {
    fun zza(o: Any?)
}

interface Zk {
    @Throws(RemoteException::class)
    fun zza_4()
}

interface f8_2 : IInterface

interface h8_2

open class Q5_2(private val remote: IBinder, private val descriptor: String) {
    fun zza(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    @Throws(RemoteException::class)
    fun zzda(code: Int, data: Parcel) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}

class g8_2(remote: IBinder, descriptor: String) : Q5_2(remote, descriptor), h8_2

class Gr(@JvmField val d: Any?)

object S5_2 {
    @JvmStatic
    fun e(parcel: Parcel, value: IInterface?) = parcel.writeStrongInterface(value)
}

interface tc {
    @Throws(RemoteException::class)
    fun zze(message: String)

    @Throws(RemoteException::class)
    fun g1(ad: lc)

    @Throws(RemoteException::class)
    fun zzf(error: zze)
}

class lc(@JvmField val a: MediationInterscrollerAd)

class tq

class jm {
    @JvmField
    val views = HashMap<tq, View?>()

    fun m(ad: tq, view: View?) {
        views[ad] = view
    }
}

interface rB : Executor

interface Up : Callable<Any?>

class g5(@JvmField val a: Int, @JvmField val b: Up) : Callable<Any?> {
    override fun call(): Any? = b.call()
}

interface Iv : kB

class cy(@JvmField val a: Int, @JvmField val b: Iv) : kB by b

class q3_2(size: Long) : LruCache<Any, Any>(size) {
    fun a(key: Any): Any? = get(key)
    fun e(key: Any, value: Any?): Any? = put(key, value)
}
