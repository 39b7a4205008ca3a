// Stand-in for androidx Fragment's package-private view-state fields (renamed): the view owner and its saved state.
package fragment

import android.os.Bundle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ViewOwner : SavedStateRegistryOwner {
    override val lifecycle = LifecycleRegistry(this)
    val savedStateController = SavedStateRegistryController.create(this)
    override val savedStateRegistry get() = savedStateController.savedStateRegistry
}

class HostFragment {
    val viewOwner = ViewOwner()
    var savedViewState: Bundle? = null
}
