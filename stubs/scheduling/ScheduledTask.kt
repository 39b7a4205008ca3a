// Stand-in for an R8-merged Runnable (renamed); kind 11 is the app set ID daily cleanup: drops an ID unused for 13 months.
package scheduling

import android.content.Context
import app.ads.adapter.AdAdapter
import java.util.concurrent.TimeUnit

class ScheduledTask(private val kind: Int, private val adapter: AdAdapter) : Runnable {
    override fun run() {
        val prefs = AdAdapter.getAppSetIdPreferences(adapter.owner as Context)
        val lastUsed = prefs.getLong("app_set_id_last_used_time", -1L)
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > TimeUnit.DAYS.toMillis(395)) {
            prefs.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit()
        }
    }
}
