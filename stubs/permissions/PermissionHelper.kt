// Stand-in for androidx.core's ContextCompat.checkSelfPermission under a renamed holder: hands on to the real one.
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionHelper {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
