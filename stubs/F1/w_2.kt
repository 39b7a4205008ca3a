// Stand-in for androidx.fragment's FragmentHostCallback (renamed): h wraps the real FragmentManager; O runs its pending actions.
package F1

import androidx.fragment.app.FragmentManager

class w_2(@JvmField val h: Manager)

class Manager(private val manager: FragmentManager) {
    fun O() = manager.executePendingTransactions()
}
