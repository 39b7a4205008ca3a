// Stand-in for play-services-appset's AppSetIdClient (renamed): getInfo() = getAppSetIdInfo().
package appset

import tasks.PendingResult

interface AppSetIdSource {
    fun getInfo(): PendingResult
}
