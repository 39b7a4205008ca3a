// Stand-in for koin-android's ComponentCallbacks.getKoinScope under a renamed holder: hands on to the real one.
package Q8

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
object b_2 {
    @JvmStatic
    fun t(fragment: Fragment): Scope = fragment.getKoinScope()
}
