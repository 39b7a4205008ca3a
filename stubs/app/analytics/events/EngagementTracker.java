// Stand-in for the measurement SDK's engagement tracker (renamed): host, pending task and the engagement span's start and last times.
package app.analytics.events;

public class EngagementTracker {
    public final Object host;
    public final Object pendingTask;
    public long startTime;
    public long lastTime;

    public EngagementTracker(Object host, Object pendingTask) {
        this.host = host;
        this.pendingTask = pendingTask;
    }
}
