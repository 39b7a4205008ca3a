// Stand-in for the measurement SDK's screen tracker (renamed): builds event params and keeps the last screen change it tracked.
package app.analytics.events;

import android.os.Bundle;
import java.util.List;

public class ScreenTracker {
    public ScreenEvent previous;
    public ScreenEvent current;
    public long time;
    public Bundle params;
    private final Analytics analytics = new Analytics();

    public Analytics getAnalytics() { return analytics; }

    public void trackScreen(ScreenEvent previous, ScreenEvent current, long time, boolean flag, Bundle params) {
        this.previous = previous;
        this.current = current;
        this.time = time;
        this.params = params;
    }

    public static class Analytics {
        public Bundle buildEventParams(String name, Bundle params, List<String> allowed, boolean flag) {
            Bundle out = new Bundle();
            if (params != null) out.putAll(params);
            return out;
        }
    }
}
