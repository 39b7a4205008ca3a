// Stand-in for the measurement SDK's delayed runnable (renamed): posts itself on the main looper; kind 1 starts the next trigger.
package analytics;

import android.os.Handler;
import android.os.Looper;
import app.analytics.events.EventPublisher;

public class RetryTask implements Runnable {
    private final EventPublisher publisher;
    private final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(EventPublisher publisher, AppMeasurementContext context, int kind) {
        this.publisher = publisher;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (kind == 1) publisher.registerNextTrigger();
    }
}
