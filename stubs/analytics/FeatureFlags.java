// Stand-in for the measurement SDK's flag registry (renamed): flags holding their values.
package analytics;

public final class FeatureFlags {
    public static final Flag TRIGGER_ERROR_CLASSIFICATION = new Flag(false);
    public static final Flag MAX_TRIGGER_RETRY_DELAY_SECONDS = new Flag(16);

    public static final class Flag {
        public volatile Object value;

        public Flag(Object value) { this.value = value; }

        public Object get(Object appId) { return value; }
    }
}
