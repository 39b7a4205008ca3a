// Stand-in for RecyclerView's ViewInfoStore.InfoRecord (renamed): flags, pre/post info, and its record pool.
package androidx.recyclerview.widget

import androidx.core.util.Pools

class J0_2 {
    @JvmField
    var a = 0

    @JvmField
    var b: RecyclerView.ItemAnimator.ItemHolderInfo? = null

    @JvmField
    var c: RecyclerView.ItemAnimator.ItemHolderInfo? = null

    class Pool : Pools.SimplePool<J0_2>(20) {
        /**
         * The fields are not cleared, unlike RecyclerView.
         */
        fun a(record: J0_2) = release(record)
    }

    companion object {
        @JvmField
        val d = Pool()

        @JvmStatic
        fun a(): J0_2 = d.acquire() ?: J0_2()
    }
}
