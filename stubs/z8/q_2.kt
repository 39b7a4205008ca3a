// Stand-in for kotlinx-serialization-json's JsonNamesMap helpers (renamed): m = namingStrategy (none is configured here), d = putOrThrow.
package z8

object q_2 {
    @JvmStatic
    fun m(descriptor: v8.g_2, json: y8.c_2): Any? = null

    @JvmStatic
    fun d(map: MutableMap<String, Int>, descriptor: v8.g_2, name: String, index: Int) {
        val other = map[name]
        if (other != null) {
            throw IllegalStateException("The suggested name '$name' for property ${descriptor.g(index)} is already one of the names for property ${descriptor.g(other)}")
        }
        map[name] = index
    }
}
