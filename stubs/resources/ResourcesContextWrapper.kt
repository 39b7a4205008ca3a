// Stand-ins for an SDK ContextWrapper (superResources = its super.getResources()) and the Resources it wraps them in.
package resources

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

open class ResourcesContextWrapper(base: Context) : ContextWrapper(base) {
    private fun baseResources(): Resources = super.getResources()

    companion object {
        fun superResources(wrapper: ResourcesContextWrapper) = wrapper.baseResources()
    }
}

@Suppress("DEPRECATION")
class WrappedResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
