package com.dratavik.plugins.headsteal;

/**
 * Unchecked exception to represent any error occurred while parsing a JSON string
 * */
public class JsonException extends RuntimeException{

    /**
     * Unchecked, so parsing failures need not be declared; UpdateChecker catches them with its
     * generic Exception handler.
     */
    public JsonException(final String message) {
        super(message);
    }

    public JsonException(final String message, final Throwable e) {
        super(message, e);
    }

    public JsonException(final Throwable e) {
        super(e);
    }
}
