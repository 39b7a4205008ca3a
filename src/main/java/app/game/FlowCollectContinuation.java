/*
 * Coroutine continuation that, when resumed, stores the resume value, sets the top bit of label
 * and calls emit(null, this) on the captured collector, returning whatever emit returns.
 */
package app.game;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final FlowCollector collector;

    public FlowCollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }



    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | 0x80000000;
        return this.collector.emit(null, this);
    }
}
