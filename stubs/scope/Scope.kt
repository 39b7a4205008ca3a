// Stand-in for the measurement SDK's script scope (renamed): stores named values; a child scope links to its parent.
package scope

import com.google.android.gms.internal.measurement.o_2

open class Scope(@JvmField val parent: Scope? = null) {
    @JvmField
    val values = HashMap<String, o_2>()

    @JvmField
    val declared = HashMap<String, Boolean>()

    fun createChild() = Scope(this)

    fun declare(name: String, value: o_2) {
        values[name] = value
    }

    fun dispatch(name: String, value: o_2) {
        values[name] = value
    }
}
