package app.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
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
            0 -> v4.b_2.w(AnalyticsTracker::class, store, extras, scope)
            1 -> v4.b_2.w(GameViewModel::class, store, extras, scope)
            2 -> v4.b_2.w(AnalyticsTracker::class, store, extras, scope)
            else -> v4.b_2.w(PromptState::class, store, extras, scope)
        }
    }
}
