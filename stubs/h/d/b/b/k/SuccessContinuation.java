// Stand-in for Google Play services' SuccessContinuation: the next task, from a result.
package h.d.b.b.k;

public interface SuccessContinuation<T, R> {
    i_2<R> then(T result) throws Exception;
}
