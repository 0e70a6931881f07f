package app.core;

/**
 * Thrown where an operation is not implemented.
 */
public class NotImplementedError extends Error {

    /**
     * Extends Error, not Exception, so a catch of Exception won't swallow it.
     */
    public NotImplementedError() {
        super("An operation is not implemented.");
    }
}
