// Stand-in for Retrofit's ExecutorCallbackCall callback lambdas (R8-merged): kind 8 hands on a response, kind 9 a failure.
package calls;

import app.events.Listener;
import app.events.LoadRequest;
import app.events.TaggedHolder;

public final class DeferredCall implements Runnable {
    private final Object owner;
    private final Listener listener;
    private final Object value;
    private final int kind;

    public DeferredCall(Object owner, Listener listener, Object value, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadRequest call = (LoadRequest) ((TaggedHolder) owner).payload;
        // Skips Retrofit's cancelled-call check, which turns a response into a failure.
        if (kind == 8) {
            listener.onItemReady(call, (TaggedHolder) value);
        } else {
            listener.onError(call, (Throwable) value);
        }
    }
}
