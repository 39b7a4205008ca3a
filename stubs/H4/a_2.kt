// Stand-ins for Crashlytics' AnalyticsEventReceiver (renamed; e = onEvent) and AnalyticsEventLogger (s = logEvent).
package H4

import android.os.Bundle

interface a_2 {
    fun e(bundle: Bundle?, name: String?)
}

interface b_2 {
    fun s(bundle: Bundle?)
}
