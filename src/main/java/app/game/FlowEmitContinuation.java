/*
 * Coroutine continuation for a flow collector. On resumption it keeps the incoming result, sets
 * bit 31 of label and re-enters the collector by emitting null with itself as the continuation,
 * passing emit's return value back.
 */
package app.game;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

        public Object result;
        public int label;

        public final FlowCollector collector;

        public FlowEmitContinuation(FlowCollector collector, Continuation continuation) {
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
