// Stand-in for navigation-fragment's findNavController under its renamed name, and for the NavController
// members that HomeFragment reaches under renamed names; every call hands on to the real androidx.navigation.
package extensions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

object FragmentExtensions {
    @JvmStatic
    fun findNavigationController(fragment: Fragment) = NavigationController(NavHostFragment.findNavController(fragment))
}

class NavigationController(private val controller: NavController) {
    val currentDestination: NavDestination? get() = controller.currentDestination
    val graph: NavGraph get() = controller.graph
    /**
     * A fresh copy: changes to it never reach the controller, unlike NavController's own back
     * queue.
     */
    val backQueue: ArrayDeque<NavBackStackEntry> get() = ArrayDeque(controller.currentBackStack.value)
    val context: Context get() = controller.context

    fun findDestination(id: Int, route: String?): NavDestination? = controller.findDestination(id)

    fun popBackStackToRoute(route: String, inclusive: Boolean, saveState: Boolean) =
        controller.popBackStack(route, inclusive, saveState)

    fun popBackStackToId(id: Int, inclusive: Boolean, saveState: Boolean) =
        controller.popBackStack(id, inclusive, saveState)

    /** The real popBackStack calls above already tell the destination listeners. */
    fun dispatchDestinationChanged() {}

    fun navigate(node: NavDestination, args: Bundle?, options: NavOptions?) = controller.navigate(node.id, args, options)
}
