// Stand-in for navigation's FragmentNavigator internals (renamed): its pending (tag, isPop) operations and view observer factory.
package navigation

import androidx.lifecycle.LifecycleObserver
import backstack.BackStackEntry

class FragmentNavigator(@JvmField val observerFactory: (BackStackEntry) -> LifecycleObserver) {
    @JvmField
    val pendingEntries = ArrayList<Pair<String, Boolean>>()
}
