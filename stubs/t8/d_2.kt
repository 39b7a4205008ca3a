// Stand-in for kotlinx-serialization's PolymorphicSerializer (renamed): a = baseClass.
package t8

import kotlin.reflect.KClass

class d_2(val a: KClass<*>)
