// Stand-in for the measurement SDK's frontend (renamed): trigger-URI queue, retry state, store and logger.
package app.analytics.events;

import analytics.ConsoleLogger;
import analytics.EventStore;
import analytics.PendingUri;
import analytics.RetryTask;
import java.util.ArrayDeque;
import java.util.Collection;

public class EventPublisher {
    public Object context;
    public boolean triggerInProgress;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    private final EventStore store = new EventStore();
    private final ConsoleLogger logger = new ConsoleLogger();
    private final ArrayDeque<PendingUri> pendingUris = new ArrayDeque<>();

    public EventPublisher(Object context) {
        this.context = context;
    }

    public EventStore store() { return store; }

    public void checkThread() {
    }

    public ConsoleLogger logger() { return logger; }

    public Collection<PendingUri> pendingTriggerUris() { return pendingUris; }

    public final java.util.List<Object[]> published = new java.util.ArrayList<>();

    public void publish(long timestamp, Object params, String origin, String name) {
        published.add(new Object[] {timestamp, params, origin, name});
    }

    public void registerNextTrigger() {
        triggerInProgress = pendingUris.poll() != null;
    }
}
