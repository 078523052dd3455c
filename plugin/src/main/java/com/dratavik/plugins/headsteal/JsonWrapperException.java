package com.dratavik.plugins.headsteal;

/**
 * A wrapper exception for propagating JSON exceptions
 * */
public final class JsonWrapperException extends JsonException{
    /**
     * Wraps a non-JSON throwable so it propagates as the unchecked JsonException.
     */
    public JsonWrapperException(final Throwable e) {
        super(e);
    }
}
