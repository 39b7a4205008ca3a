// Stand-in for koin-android's resolveViewModel under a renamed holder: hands on to the real one.
package v4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@OptIn(KoinInternalApi::class)
object b_2 {
    @JvmStatic
    fun <T : ViewModel> w(vmClass: KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(vmClass, store, null, extras, null, scope, null)
}
