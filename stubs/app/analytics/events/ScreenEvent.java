// Stand-in for the measurement SDK's screen record (renamed): screen class, name and time.
package app.analytics.events;

public final class ScreenEvent {
    public final String screenClass;
    public final String screenName;
    public final long timestamp;

    public ScreenEvent(String screenClass, String screenName, long timestamp) {
        this.screenClass = screenClass;
        this.screenName = screenName;
        this.timestamp = timestamp;
    }
}
