// Stand-in for androidx Fragment internals (renamed): the fragment's tag and its view lifecycle owner.
package fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class Fragment(@JvmField var mId: String?) {
    private val viewLifecycle = ViewLifecycleHolder()

    fun getLifecycle() = viewLifecycle
}

class ViewLifecycleHolder : LifecycleOwner {
    lateinit var registry: LifecycleRegistry

    fun markStarted() {
        if (!::registry.isInitialized) registry = LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() {
            markStarted()
            return registry
        }
}
