// Stand-ins for androidx.navigation (renamed): NavBackStackEntry (k_2, the real one) and NavController's navigator state (m_2, e = pop without saving state).
package N1

import androidx.navigation.NavigatorState

typealias k_2 = androidx.navigation.NavBackStackEntry

abstract class m_2 : NavigatorState() {
    fun e(popUpTo: k_2) = pop(popUpTo, false)
}
