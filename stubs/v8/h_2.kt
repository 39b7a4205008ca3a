// Stand-ins for kotlinx-serialization's SerialDescriptorImpl (k = type parameter descriptors), ContextDescriptor, PolymorphicKind.OPEN and the class descriptor builder (renamed).
package v8

import kotlin.reflect.KClass

/**
 * Kotlinx-serialization's SerialDescriptorImpl overrides equals and hashCode to compare by serial
 * name and elements; this stub keeps identity equality.
 */
class h_2(
    val serialName: String,
    private val kind: Any,
    private val names: List<String>,
    private val annotations: List<List<Any?>>,
    val k: Array<g_2>
) : g_2 {
    override fun e() = kind

    override fun f() = names.size

    override fun g(index: Int) = names[index]

    override fun h(index: Int) = annotations[index]
}

class b_2(val original: g_2, val context: KClass<*>) : g_2 by original

class c_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val b = c_2("OPEN")
    }
}

class DescriptorBuilder {
    val names = ArrayList<String>()
    val annotations = ArrayList<List<Any?>>()

    fun element(name: String, elementAnnotations: List<Any?> = emptyList()) {
        names.add(name)
        annotations.add(elementAnnotations)
    }
}
