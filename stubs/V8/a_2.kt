// Stand-in for Koin's Scope (renamed): wraps a real Scope; d resolves an instance of a class in it.
package V8

import kotlin.reflect.KClass
import org.koin.core.scope.Scope

class a_2(@JvmField val a: Scope) {
    companion object {
        @JvmStatic
        fun d(scope: a_2, clazz: KClass<*>): Any? = scope.a.get<Any?>(clazz, null, null)
    }
}
