// Stand-in for Firebase's AnalyticsConnector (renamed): a = logEvent(origin, params, name).
package z4

import android.os.Bundle

interface c_2 {
    fun a(origin: String, params: Bundle?, name: String)
}
