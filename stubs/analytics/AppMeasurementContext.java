// Stand-in for the measurement SDK's main object (renamed): its config, identity, clock and active state.
package analytics;

public class AppMeasurementContext {
    public final Config config = new Config();
    public final com.google.android.gms.common.util.Clock clock = com.google.android.gms.common.util.DefaultClock.getInstance();
    public boolean active;
    private final Identity identity;

    public AppMeasurementContext(String appId) {
        identity = new Identity(appId);
    }

    public Identity identity() { return identity; }

    public boolean isActive() { return active; }

    public static class Config {
        public boolean isEnabled(String appId, FeatureFlags.Flag flag) {
            return Boolean.TRUE.equals(flag.get(appId));
        }

        // ActivityLifecycleTask's name for isEnabled.
        public boolean hasFeature(String appId, FeatureFlags.Flag flag) { return isEnabled(appId, flag); }

        public boolean foregroundTracking;

        public boolean isForegroundTrackingEnabled() { return foregroundTracking; }
    }

    public static class Identity {
        private final String appId;

        Identity(String appId) { this.appId = appId; }

        public String appId() { return appId; }
    }
}
