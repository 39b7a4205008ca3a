// Stand-ins for Compose ui's CacheDrawModifierNodeImpl (renamed; r = its build block) and CacheDrawScope.
package X

class b_2(@JvmField val r: Function1<c_2, Any?>)

class c_2
