// Stand-in for Compose UI semantics (renamed): property keys, configurations, nodes and their owner.
package semantics

class SemanticsPropertyKey(val name: String)

class SemanticsConfiguration : Iterable<Map.Entry<SemanticsPropertyKey, Any?>> {
    val props = LinkedHashMap<SemanticsPropertyKey, Any?>()

    override fun iterator() = props.entries.iterator()
}

class SemanticsNode(val id: Int, val config: SemanticsConfiguration)

class SemanticsOwner(private val root: SemanticsNode) {
    fun rootNode() = root
}

object SemanticsKeys {
    val textKey = SemanticsPropertyKey("Text")
}
