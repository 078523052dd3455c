package com.dratavik.plugins.headsteal;

/**
 * Unchecked failure of a request; the original exception is kept as its cause.
 */
public class RequestException extends RuntimeException {
    public RequestException(Exception cause) {
        super(cause);
    }
}
