// Stand-ins for Kotlin stdlib (renamed): CollectionsKt (m_2.Q0 = getOrNull) and EmptyMap (v_2.b).
package L7

object m_2 {
    @JvmStatic
    fun Q0(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

object v_2 {
    @JvmField val b: Map<String, Int> = emptyMap()
}
