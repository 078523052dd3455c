package com.dratavik.plugins.headsteal;

import java.util.function.Function;

/**
 * Captures a request's URL text, resolved full URL and method at construction, and keeps the
 * request itself; all snapshots share the formatter instance.
 */
public final class RequestSnapshot implements Context {
    private static final Function<Request, String> FORMATTER = new RequestFormatter();
    private final String resolvedUrl;
    private final BaseRequest request;
    private final String url;
    private final HttpMethod method;

    RequestSnapshot(BaseRequest request) {
        this.url = request.url.toString();
        this.method = request.method;
        this.resolvedUrl = request.url.fullUrl;
        this.request = request;
    }
}
