// Stand-in for Google Play services' Continuation: the next task, from a completed one.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
