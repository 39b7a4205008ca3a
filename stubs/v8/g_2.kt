// Stand-in for kotlinx-serialization's SerialDescriptor (renamed): e = kind, f = elementsCount, g = elementName, h = element annotations.
package v8

interface g_2 {
    fun e(): Any

    fun f(): Int

    fun g(index: Int): String

    fun h(index: Int): List<Any?>
}
