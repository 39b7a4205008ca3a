// Stand-in for the measurement SDK's activity time tracker (renamed): its host and the last time recorded.
package timing;

public class ActivityTimeTracker {
    public final Object host;
    public long lastTime;
    public boolean lastFlag;

    public ActivityTimeTracker(Object host) {
        this.host = host;
    }

    public void recordTime(long time, boolean flag) {
        lastTime = time;
        lastFlag = flag;
    }
}
