// Stand-ins for kotlinx-serialization's descriptor kinds (renamed): StructureKind.OBJECT (l_2.e), SerialKind.ENUM (k_2.c).
package v8

class l_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val e = l_2("OBJECT")
    }
}

class k_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val c = k_2("ENUM")
    }
}
