// Stand-in for Google Play services' Tasks, under the short names the files use: d runs a callable
// on an executor, u gives a task already complete with a result.
package h.d.b.b.d;

import h.d.b.b.k.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class k_2 {
    public static <T> i_2<T> d(Executor executor, Callable<T> callable) {
        i_2<T> task = new i_2<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call());
            } catch (Exception e) {
                task.fail(e);
            }
        });
        return task;
    }

    public static <T> i_2<T> u(T result) {
        i_2<T> task = new i_2<>();
        task.complete(result);
        return task;
    }
}
