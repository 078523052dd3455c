/*
 * Result whose value is one response header, read once at construction rather than from the body.
 */
package com.dratavik.plugins.headsteal;

public final class StringResponse extends ResponseResult<String> {
    private String value;

    public StringResponse(Response response, String headerName) {
        super(response);
        this.value = response.getHeader(headerName);
    }

    public final String getValue() {
        return this.value;
    }
}
