package app.util.check;

import app.core.NotImplementedError;

import java.util.Arrays;

/**
 * Null checks whose exceptions carry a stack trace trimmed to the caller.
 */
public class Preconditions {

    /**
     * Drops every stack frame up to and including the last one that belongs to this class.
     */
    public static <T extends Throwable> T sanitizeStackTrace(final T throwable) {
        final String className = Preconditions.class.getName();
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        final int length = stackTrace.length;

        int index = -1;
        // Keeps the last matching frame, so nested calls within this class are all dropped; with
        // no match, index stays -1 and the whole trace is kept.
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) index = i;
        }

        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, index + 1, length));
        return throwable;
    }

    /**
     * Throws a {@link NullPointerException} without a message if the [value] is `null`.
     */
    public static void checkNotNull(final Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Checks if the specified object [value] is not `null`.
     * @throws [IllegalArgumentException] naming the calling method and parameter if the value is `null`
     */
    public static void checkArgumentNotNull(final Object value, final String paramName) {
        // Throws an IllegalArgumentException rather than a NullPointerException, for
        // argument-style failures.
        if (value == null) {
            final IllegalArgumentException exception = new IllegalArgumentException(parameterNullMessage(paramName));
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Checks if the specified object [value] is not `null`.
     * @throws IllegalStateException if the value is `null`
     */
    public static void checkNotNullState(final Object value, final String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(name + " must not be null");
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Checks if the specified object [value] is not `null`.
     * @throws [NullPointerException] if the value is `null`
     */
    public static void checkNotNullNamed(final Object value, final String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(name + " must not be null");
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Checks if the specified object [value] is not `null`.
     * @throws [NullPointerException] naming the calling method and parameter if the value is `null`
     */
    public static void checkNotNullParameter(final Object value, final String paramName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(parameterNullMessage(paramName));
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Index 3 skips getStackTrace, this method and the check method to reach the method whose
     * parameter is checked, so it must be called directly from a check method.
     */
    public static String parameterNullMessage(final String paramName) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        return "Parameter specified as non-null is null: " +
                "method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName;
    }

    /**
     * Null-safe equality check.
     */
    public static boolean areEqual(final Object first, final Object second) {
        // Returns true when both values are null.
        return (first == null ? second == null : first.equals(second));
    }

    /**
     * Throws a [NotImplementedError].
     */
    public static void throwNotImplemented() {
        // The trace is trimmed so that it starts at the caller.
        NotImplementedError error = new NotImplementedError();
        sanitizeStackTrace(error);
        throw error;
    }
}
