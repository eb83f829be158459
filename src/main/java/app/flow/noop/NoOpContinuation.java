/*
 * A Continuation whose context is empty and whose resumeWith discards the result, so anything
 * resumed through it causes no follow-up work.
 */
package app.flow.noop;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation<Object> {
    /**
     * One shared instance is enough because the class keeps no instance state.
     */
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();
    public static final CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return emptyContext;
    }

    @Override
    public void resumeWith(Object result) {
        // Results are ignored.
    }
}
