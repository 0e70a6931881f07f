/*
 * Context element that wraps continuations and later releases those wrappers. It is looked up
 * through the shared InterceptorKey.INSTANCE, and DEFAULT_INDEX is always zero.
 */
package app.coroutine;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    int DEFAULT_INDEX = defaultIndex();

    final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {

        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }

    <T> Continuation<T> interceptContinuation(final Continuation<? super T> continuation);

    void releaseInterceptedContinuation(final Continuation<?> continuation);

    public static int defaultIndex() {
        return 0;
    }
}
