// Stand-in for Google Play services' Task: continueWithTask continues with a task, onSuccessTask
// continues after a success (a failure passes on), addOnCompleteListener calls a listener on the
// main thread once the task is complete.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    public void complete(T result) {
        finish(result, null);
    }

    public void fail(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> waiting;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            waiting = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable runnable : waiting) runnable.run();
    }

    private void whenComplete(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public T getResult() {
        // Null when incomplete or failed, where the library throws.
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** Continues with the task that the continuation gives for this one. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                continuation.then(this).passTo(next);
            } catch (Exception e) {
                next.fail(e);
            }
        }));
        return next;
    }

    /** Continues after a success, in the thread that completes this task. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<? super T, R> continuation) {
        // The library runs this on the main thread instead.
        return onSuccessTask(Runnable::run, continuation);
    }

    /** Continues after a success; a failure passes on to the task returned. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> {
            if (exception != null) {
                next.fail(exception);
                return;
            }
            executor.execute(() -> {
                try {
                    continuation.then(result).passTo(next);
                } catch (Exception e) {
                    next.fail(e);
                }
            });
        });
        return next;
    }

    /** Calls the listener on the main thread once complete. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // The activity is ignored; the library drops the listener when the activity stops.
        whenComplete(() -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this)));
        return this;
    }

    private void passTo(Task<T> next) {
        whenComplete(() -> next.finish(result, exception));
    }
}
