// Stand-in for the measurement SDK's delayed pause runner (renamed): its host and the task it last posted.
package app.dispatch;

public class DelayedRunner {
    public final Object host;
    public Object task;

    public DelayedRunner(Object host) {
        this.host = host;
    }
}
