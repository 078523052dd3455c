package com.dratavik.plugins.headsteal;

/**
 * A Result made from a Response: successful for a 2xx status code.
 */
public class ResponseResult<T> implements Result<T> {
    private final int statusCode;
    private final T value;

    public ResponseResult(Response response) {
        this(response, null);
    }

    public ResponseResult(Response response, T value) {
        this.statusCode = response.getStatusCode();
        this.value = value;
    }

    public boolean isSuccess() {
        return this.statusCode >= 200 && this.statusCode < 300;
    }

    public T getValue() {
        return this.value;
    }
}
