// Stand-in for an R8-merged Runnable (renamed); kind 11 is the app set ID daily cleanup: drops an ID unused for 13 months.
// Java, so that stubs compiled without app.ads.adapter.AdAdapter do not need it.
package scheduling;

import android.content.Context;
import android.content.SharedPreferences;
import app.ads.adapter.AdAdapter;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Runnable {
    private final int kind;
    private final AdAdapter adapter;

    public ScheduledTask(int kind, AdAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // kind is never read, so every instance runs the app set ID cleanup.
        SharedPreferences prefs = AdAdapter.getAppSetIdPreferences((Context) adapter.owner);
        long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > TimeUnit.DAYS.toMillis(395)) {
            prefs.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
        }
    }
}
