/*
 * Wraps a non-null Throwable as a serializable failure value. The constructor rejects null through
 * checkNotNullParameter, and equality, hash code and text all delegate to the wrapped exception.
 */
package app.core;

import app.util.check.Preconditions;

import java.io.Serializable;

public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(final Throwable exception) {
        Preconditions.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Failure && Preconditions.areEqual(exception, ((Failure) o).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
