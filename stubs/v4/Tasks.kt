// Stand-in for navigation's NavDestination.getDisplayName under a renamed holder: hands on to the real one.
package v4

import android.content.Context
import androidx.navigation.NavDestination

object Tasks {
    @JvmStatic
    fun getDisplayName(context: Context, id: Int): String = NavDestination.getDisplayName(context, id)
}
