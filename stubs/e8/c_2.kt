// Stand-in for kotlin.reflect.KClass (renamed): the real one.
package e8

typealias c_2 = kotlin.reflect.KClass<*>
