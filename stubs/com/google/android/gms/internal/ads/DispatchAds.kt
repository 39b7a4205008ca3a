// Stand-ins for GMA internals (renamed) used by app.dispatch.TaskDispatcher: clients, listeners, parcels and the bundled ExoPlayer TS pieces.
package com.google.android.gms.internal.ads

import android.os.Bundle
import android.os.DeadObjectException
import android.os.ParcelFileDescriptor
import android.util.SparseArray
import com.google.android.gms.ads.internal.util.zzbb

open class E6_2(private val service: Any?) {
    open fun getService(): Any? = service ?: throw DeadObjectException()
}

interface Pa

interface qa

interface Fg {
    fun i0(path: String, handler: qa)
    fun t0()
    fun zzN(): Client

    fun interface Client {
        fun y0()
    }
}

interface Qd {
    fun v0(descriptor: ParcelFileDescriptor)
    fun q1(descriptor: ParcelFileDescriptor, request: Td)
    fun N(error: zzbb)
}

class Td(@JvmField val n: Bundle?)

interface Jj

class ql(@JvmField val a: Jj, @JvmField val b: rf)

class hg

class nI

class pI(@JvmField val a: List<nI>, @JvmField val b: List<nI>)

class Yq

interface I_2

class g3_2

interface c3_2 {
    fun a(adjuster: Yq, output: I_2, idGenerator: g3_2)
    fun b(section: zp)
}

class e3_2 {
    @JvmField
    val f = SparseArray<Any?>()
}

class YL(@JvmField val a: e3_2, @JvmField val b: Int)

class d3_2(@JvmField val a: YL)

class zp(@JvmField val a: ByteArray) {
    private var p = 0
    fun w(): Int = a[p++].toInt() and 0xFF
    fun k(n: Int) { p += n }
    fun o(): Int = a.size - p
    fun f(offset: Int, length: Int, dst: ByteArray) {
        System.arraycopy(a, p, dst, offset, length)
        p += length
    }
}

/**
 * limit is unused here; ExoPlayer's ParsableBitArray keeps it as the count of bytes it may read.
 */
class f0_2(limit: Int, @JvmField val b: ByteArray) {
    private var p = 0
    fun u(bit: Int) { p = bit }
    fun w(bits: Int) { p += bits }
    fun g(bits: Int): Int {
        var v = 0
        repeat(bits) {
            v = (v shl 1) or ((b[p shr 3].toInt() shr (7 - (p and 7))) and 1)
            p++
        }
        return v
    }
}
