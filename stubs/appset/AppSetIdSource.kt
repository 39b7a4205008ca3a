// Stand-in for play-services-appset's AppSetIdClient (renamed): getInfo() = getAppSetIdInfo().
package appset

import com.google.android.gms.tasks.Task

interface AppSetIdSource {
    fun getInfo(): Task<Any?>
}
