// Stand-in for androidx.navigation's NavController navigator state (renamed m_2, e = pop without saving state).
package N1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState

abstract class m_2 : NavigatorState() {
    fun e(popUpTo: NavBackStackEntry) = pop(popUpTo, false)
}
