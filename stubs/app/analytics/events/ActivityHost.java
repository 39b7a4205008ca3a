// Stand-in for the measurement SDK's activity lifecycle service (renamed): main-thread handler, logger, preferences, URI registrar and trackers.
package app.analytics.events;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import app.dispatch.DelayedRunner;
import timing.ActivityTimeTracker;

public class ActivityHost {
    public Object context;
    public boolean inForeground;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EngagementTracker engagementTracker;
    public final DelayedRunner delayedRunner = new DelayedRunner(this);
    public final ActivityTimeTracker activityTimeTracker = new ActivityTimeTracker(this);
    private final Logger logger = new Logger();
    private final Preferences preferences = new Preferences();
    private final UriRegistrar uriRegistrar = new UriRegistrar();

    public ActivityHost(Object context, Runnable engagementWork) {
        this.context = context;
        engagementTracker = new EngagementTracker(this, new DelayedTask(handler, engagementWork));
    }

    public void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Call expected from main thread");
    }

    public void checkReady() {
        if (context == null) throw new IllegalStateException("Not initialized");
    }

    public Logger getLogger() { return logger; }

    public Preferences getPreferences() { return preferences; }

    public UriRegistrar getUriRegistrar() { return uriRegistrar; }

    public static class Logger {
        public final Channel info = new Channel();
    }

    public static class Channel {
        public void log(Object value, String message) { Log.i("FA", message + ": " + value); }

        public void logMessage(String message) { Log.i("FA", message); }
    }

    public static class Preferences {
        public final BooleanPref sessionFlag = new BooleanPref();
    }

    public static class BooleanPref {
        private boolean value;

        public boolean get() { return value; }

        public void set(boolean value) { this.value = value; }
    }

    public static class UriRegistrar {
        public boolean enabled;
        public int registrations;

        public void register() { registrations++; }
    }
}
