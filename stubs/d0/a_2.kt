// Stand-in for a merged Function1 lambda (renamed), by kind: 20 = PolymorphicSerializer's descriptor block (elements "type" and "value"), 26 = ObjectSerializer's.
package d0

import v8.DescriptorBuilder

class a_2(val kind: Int, val captured: Any?) : (DescriptorBuilder) -> Any? {
    override fun invoke(builder: DescriptorBuilder): Any? = when (kind) {
        20 -> {
            builder.element("type")
            builder.element("value")
        }
        // ObjectSerializer's block: an object has no elements.
        26 -> Unit
        else -> throw IllegalArgumentException("no lambda of kind $kind")
    }
}
