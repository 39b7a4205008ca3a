// Stand-in for kotlinx-serialization's hashCodeImpl (renamed holder): a hash of kind, type parameters and element names.
package x8

import v8.g_2

object e0_2 {
    fun e(descriptor: g_2, typeParameters: Array<g_2>): Int {
        var result = 31 * descriptor.e().hashCode() + typeParameters.contentHashCode()
        for (index in 0 until descriptor.f()) result = 31 * result + descriptor.g(index).hashCode()
        return result
    }
}
