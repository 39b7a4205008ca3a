// Stand-in for the measurement SDK's delayed task (renamed): work posted on a handler; cancel() removes it.
package app.analytics.events;

import android.os.Handler;

public class DelayedTask {
    private final Handler handler;
    private final Runnable work;

    public DelayedTask(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    public void cancel() {
        handler.removeCallbacks(work);
    }
}
