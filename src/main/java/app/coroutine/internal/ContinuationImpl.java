/*
 * Base continuation that takes its context from its completion and tracks an intercepted wrapper.
 * releaseIntercepted hands that wrapper back to the context's interceptor, then sets the field to
 * CompletedContinuation.INSTANCE.
 */
package app.coroutine.internal;

import app.coroutine.Continuation;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.CoroutineContext;
import app.util.check.Preconditions;

public abstract class ContinuationImpl extends BaseContinuationImpl {

    public final CoroutineContext context;
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(final Continuation<Object> completion) {
        super(completion);
        // A null completion leaves context null, so getContext then throws a NullPointerException.
        CoroutineContext context = (completion != null ? completion.getContext() : null);
        this.context = context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Nothing is released when no wrapper was made or when the wrapper is this object itself.
        if (intercepted != null && intercepted != this) {
            Preconditions.checkNotNull(context);
            ContinuationInterceptor interceptor = (ContinuationInterceptor)
                    context.get(ContinuationInterceptor.InterceptorKey.INSTANCE);
            Preconditions.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        Preconditions.checkNotNull(context);
        return context;
    }
}
