// Stand-ins for Google Mobile Ads internals (renamed) that TaggedHolder uses: holders, listeners and Dagger-style providers.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Build
import android.os.Handler
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import java.util.HashMap

class CD(@JvmField val a: Class<*>, @JvmField val b: Class<*>)
data class ED(val a: Class<*>, val b: Class<*>)
class GD(@JvmField val a: Map<*, *>, @JvmField val b: Map<*, *>)
open class Uk
fun interface fL { fun a(event: Uk?) }
class eL(@JvmField val a: Handler, @JvmField val b: fL)
object Cr { @JvmField val a: Int = Build.VERSION.SDK_INT }
interface xc {
    fun zzf(error: zze?)
    fun zze(message: String?)
    fun d0(ad: pc)
}
class pc(@JvmField val a: UnifiedNativeAdMapper)
open class jj
fun interface qj { fun a() }
class Y4_2(@JvmField val a: Int, @JvmField val b: Any?) : Runnable {
    override fun run() {
        when (a) {
            22 -> (b as qj).a()
        }
    }
}
class Lo { @JvmField var n: Boolean = false }
class ap(@JvmField val e: E) { fun interface E { fun b(message: String) } }
class Em(@JvmField val b: B) { fun interface B { fun b(message: HashMap<String, Any?>) } }
open class YK
fun interface yJ { fun a(x: xJ, y: YK) }
open class lo
open class jk
class Sq(@JvmField val f: Any?)
interface Ml { fun zza(listener: Any?) }
interface Gm { fun i(flag: Boolean, context: Context, extra: jk) }
class wh(@JvmField val F0: Any, @JvmField val G0: Any, @JvmField val d: Any, @JvmField val B: Any, @JvmField val k: Any, @JvmField val D: Any, @JvmField val y: Any)
class kI(@JvmField val value: Any) {
    companion object {
        @JvmStatic fun a(context: Context): Any = kI(context)
        @JvmStatic fun b(key: String): Any = kI(key)
    }
}
class iI(@JvmField val provider: Any) {
    companion object {
        @JvmStatic fun b(provider: Any): Any = provider as? iI ?: iI(provider)
    }
}
object pG { @JvmField val N: Any = Any() }
class Du(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Any)
class qt(@JvmField val a: Any, @JvmField val b: Int)
class ei(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val e: Any, @JvmField val f: Any, @JvmField val g: Int)
class Zs(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Int)
class kn(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val e: Any, @JvmField val f: Any, @JvmField val g: Any, @JvmField val h: Any, @JvmField val i: Int)
