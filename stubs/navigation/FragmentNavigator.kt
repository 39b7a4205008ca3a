// Stand-in for navigation's FragmentNavigator internals (renamed): its pending (tag, isPop) operations and view observer factory.
package navigation

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class FragmentNavigator(@JvmField val observerFactory: (NavBackStackEntry) -> LifecycleObserver) {
    @JvmField
    val pendingEntries = ArrayList<Pair<String, Boolean>>()
}
