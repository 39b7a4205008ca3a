// Stand-in for the measurement SDK's main object (renamed): its config and identity.
package analytics;

public class AppMeasurementContext {
    public final Config config = new Config();
    private final Identity identity;

    public AppMeasurementContext(String appId) {
        identity = new Identity(appId);
    }

    public Identity identity() { return identity; }

    public static class Config {
        public boolean isEnabled(String appId, FeatureFlags.Flag flag) {
            return Boolean.TRUE.equals(flag.get(appId));
        }
    }

    public static class Identity {
        private final String appId;

        Identity(String appId) { this.appId = appId; }

        public String appId() { return appId; }
    }
}
