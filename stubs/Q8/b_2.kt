// Stand-in for koin-android's ComponentCallbacks.getKoinScope under a renamed holder: hands on to the real one.
package Q8

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

object b_2 {
    @JvmStatic
    fun t(fragment: Fragment): Scope = fragment.getKoinScope()
}
