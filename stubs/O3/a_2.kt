// Stand-ins for play-services' BaseProxy (renamed zaa: c remote binder, d interface descriptor) and zac (a = its class loader).
package O3

import android.os.IBinder

open class a_2(@JvmField val c: IBinder, @JvmField val d: String)

object b_2 {
    @JvmField val a: ClassLoader? = b_2::class.java.classLoader
}
