package app.coroutine.internal;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;

/**
 * Marks a continuation whose intercepted continuation has been released; it can't be used again.
 */
public final class CompletedContinuation implements Continuation<Object> {

    /**
     * One shared marker; the tests check for it with assertSame, so its identity matters.
     */
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    /**
     * Any use of a released continuation fails at once instead of resuming it.
     */
    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(final Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }
}
