// Stand-in for androidx.fragment's FragmentManager (renamed): its host, parent fragment and lifecycle-callbacks dispatcher.
package screens;

import android.content.Context;
import app.events.TaggedHolder;

public class ScreenManager {
    public final Host host;
    public final Screen parent;
    public final TaggedHolder lifecycleDispatcher = new TaggedHolder(this);

    public ScreenManager(Host host, Screen parent) {
        this.host = host;
        this.parent = parent;
    }

    public static class Host {
        public final Context context;

        public Host(Context context) {
            this.context = context;
        }
    }
}
