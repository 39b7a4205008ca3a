// Stand-in for Crashlytics' CommonUtils.getResourcesIdentifier (renamed): a resource id in the app's package, 0 if none.
package resutil

import android.content.Context

object ResourceLookup {
    @JvmStatic
    fun getIdentifier(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
