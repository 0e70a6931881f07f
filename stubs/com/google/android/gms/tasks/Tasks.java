// Stand-in for Google Play services' Tasks: call runs a callable on an executor, forResult gives a
// task already complete with a result.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call());
            } catch (Exception e) {
                task.fail(e);
            }
        });
        return task;
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result);
        return task;
    }
}
