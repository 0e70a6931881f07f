// Stand-in for Google Play services' Continuation: the next task, from a completed one.
package h.d.b.b.k;

public interface Continuation<T, R> {
    R then(i_2<T> task) throws Exception;
}
