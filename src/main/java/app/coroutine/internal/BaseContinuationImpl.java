package app.coroutine.internal;

import app.coroutine.Continuation;

/**
 * Base of the continuations: holds the completion that receives the result.
 */
public abstract class BaseContinuationImpl implements Continuation<Object> {

    public final Continuation<Object> completion;

    /**
     * The completion is stored as given; nothing here rejects null.
     */
    public BaseContinuationImpl(final Continuation<Object> completion) {
        this.completion = completion;
    }

    /**
     * Releases an intercepted continuation; there is none at this level.
     */
    public void releaseIntercepted() {}
}
