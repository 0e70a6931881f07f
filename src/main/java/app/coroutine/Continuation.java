/*
 * Resumable callback that exposes its context and accepts one result object.
 */
package app.coroutine;

public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(final Object result);
}
