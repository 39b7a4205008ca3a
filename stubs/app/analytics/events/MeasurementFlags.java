// Stand-in for the measurement SDK's flags read on activity resume (renamed), as analytics.FeatureFlags flags.
package app.analytics.events;

import analytics.FeatureFlags;

public final class MeasurementFlags {
    public static final FeatureFlags.Flag sessionResumeFlag = new FeatureFlags.Flag(false);
    public static final FeatureFlags.Flag triggerUriRetryFlag = new FeatureFlags.Flag(false);
}
