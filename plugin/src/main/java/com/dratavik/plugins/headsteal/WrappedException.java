/*
 * Carries any caught exception as the cause of a RequestException.
 */
package com.dratavik.plugins.headsteal;

public final class WrappedException extends RequestException {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
