// Stand-in for Koin's Scope (renamed): wraps a real Scope; d resolves an instance of a class in it.
package V8

import org.koin.core.scope.Scope

class a_2(@JvmField val a: Scope) {
    companion object {
        @JvmStatic
        fun d(scope: a_2, clazz: e8.c_2): Any? = scope.a.get<Any?>(clazz, null, null)
    }
}
