// Stand-in for Google Play services' Task, under the short names the files use: n() tells whether
// it succeeded; h continues with a task, o and p continue after a success (a failure passes on),
// b calls a listener on the main thread once the task is complete.
package h.d.b.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> {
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
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean n() {
        return complete && exception == null;
    }

    /** Continues with the task that the continuation gives for this one. */
    public <R> i_2<R> h(Executor executor, Continuation<T, i_2<R>> continuation) {
        i_2<R> next = new i_2<>();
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
    public <R> i_2<R> o(SuccessContinuation<? super T, R> continuation) {
        return p(Runnable::run, continuation);
    }

    /** Continues after a success; a failure passes on to the task returned. */
    public <R> i_2<R> p(Executor executor, SuccessContinuation<? super T, R> continuation) {
        i_2<R> next = new i_2<>();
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
    public i_2<T> b(Activity activity, d listener) {
        whenComplete(() -> new Handler(Looper.getMainLooper()).post(() -> listener.a(this)));
        return this;
    }

    private void passTo(i_2<T> next) {
        whenComplete(() -> next.finish(result, exception));
    }
}
