// Stand-in for Koin's SingleInstanceFactory (renamed): b the kept value, a creates one through the definition.
package b9

class c_2(private val definition: (U0.f_2) -> Any?) {
    @JvmField var b: Any? = null

    fun a(context: U0.f_2): Any? = definition(context)
}
