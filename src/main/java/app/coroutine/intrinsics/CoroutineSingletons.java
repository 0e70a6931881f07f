/*
 * Marker constants for the suspended, undecided and resumed states.
 */
package app.coroutine.intrinsics;

public enum CoroutineSingletons {

    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
}
