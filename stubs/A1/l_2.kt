// Stand-in for emoji2's EmojiCompat (renamed): a() the instance, b() its load state, h() registers an init callback.
package A1

class l_2 {
    @JvmField var state = 3
    @JvmField val callbacks = ArrayList<C1.c_2>()

    fun b() = state

    /**
     * Always stores the callback; EmojiCompat calls it at once when loading has already ended.
     */
    fun h(callback: C1.c_2) {
        callbacks.add(callback)
    }

    companion object {
        private val instance = l_2()

        @JvmStatic
        fun a() = instance
    }
}
