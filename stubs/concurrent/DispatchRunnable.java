// Stand-in for an R8-merged Runnable (renamed); kind 4 is the app set ID client's worker: it reads or makes the stored ID.
// Java, so that stubs compiled without app.ads.adapter.AdAdapter do not need it.
package concurrent;

import android.content.Context;
import android.content.SharedPreferences;
import app.ads.adapter.AdAdapter;
import app.ads.adapter.AppSetStorageException;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.UUID;

public final class DispatchRunnable implements Runnable {
    private final AdAdapter adapter;
    private final int kind;
    private final TaskCompletionSource<Object> source;

    public DispatchRunnable(AdAdapter adapter, int kind, TaskCompletionSource<Object> source) {
        this.adapter = adapter;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        Context context = (Context) adapter.owner;
        SharedPreferences prefs = AdAdapter.getAppSetIdPreferences(context);
        try {
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).commit();
            }
            AdAdapter.storeAppSetIdLastUsedTime(context);
            source.setResult(id);
        } catch (AppSetStorageException e) {
            source.setException(e);
        }
    }
}
