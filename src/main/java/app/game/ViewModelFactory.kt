package app.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import tracking.AnalyticsTracker
import app.home.prompt.PromptState

/**
 * Resolves a view model with the owner's store, the fragment's creation extras
 * and its scope; the view model class is chosen by [kind].
 * - 0 → AnalyticsTracker
 * - 1 → GameViewModel
 * - 2 → AnalyticsTracker
 * - else → PromptState
 */
class ViewModelFactory(
    private val kind: Int,
    private val fragment: Fragment,
    private val storeProvider: () -> Any,
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The store comes from the supplied owner, so the same kind can share a view model across
        // fragments when the owner is the activity.
        val store = (storeProvider() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return when (kind) {
            // Kinds 0 and 2 resolve the same class and, with the same store, the same instance.
            0 -> resolveViewModel(AnalyticsTracker::class, store, extras = extras, scope = scope)
            1 -> resolveViewModel(GameViewModel::class, store, extras = extras, scope = scope)
            2 -> resolveViewModel(AnalyticsTracker::class, store, extras = extras, scope = scope)
            else -> resolveViewModel(PromptState::class, store, extras = extras, scope = scope)
        }
    }
}
