// Stand-in for Koin's SingleInstanceFactory (renamed): b the kept value, a creates one through the definition.
package b9

import org.koin.core.instance.InstanceContext

class c_2(private val definition: (InstanceContext) -> Any?) {
    @JvmField var b: Any? = null

    fun a(context: InstanceContext): Any? = definition(context)
}
