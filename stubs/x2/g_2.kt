// Stand-ins for WorkManager's network constraint controller (renamed): the controller (g_2), its network callback (e_2), the tracker log tag (l_2.a).
package x2

import android.net.ConnectivityManager
import androidx.work.Logger

class g_2(@JvmField val a: ConnectivityManager)

open class e_2 : ConnectivityManager.NetworkCallback()

object l_2 {
    @JvmField val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
