/*
 * Keyed lookup of context elements, where each element is itself a context.
 */
package app.coroutine;

public interface CoroutineContext {

    interface Element extends CoroutineContext {}

    interface Key<E extends Element> {}

    <E extends Element> E get(final Key<E> key);
}
