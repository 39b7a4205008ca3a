/*
 * Serves as the completion callback passed to Google Mobile Ads initialization; the status it
 * receives is never inspected.
 */
package app.game

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // No-op Google Mobile Ads initialization acknowledgment
    }
}
