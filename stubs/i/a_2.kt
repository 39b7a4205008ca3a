// Stand-in for kotlinx-serialization's buildSerialDescriptor (renamed holder): runs the builder block and keeps what it added.
package i

import v8.DescriptorBuilder
import v8.g_2
import v8.h_2

object a_2 {
    /**
     * No checks here; kotlinx-serialization rejects a blank serialName and StructureKind.CLASS.
     */
    fun f(serialName: String, kind: Any, typeParameters: Array<g_2>, builder: (DescriptorBuilder) -> Any?): g_2 {
        val b = DescriptorBuilder()
        builder(b)
        return h_2(serialName, kind, b.names, b.annotations, typeParameters)
    }
}
