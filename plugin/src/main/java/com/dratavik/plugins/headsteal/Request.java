/*
 * Read side of a request: method, URL, headers, timeouts, body and snapshot, with withHeader
 * returning the self type R for chaining.
 */
package com.dratavik.plugins.headsteal;

import java.util.Optional;

public interface Request<R extends Request> {
    R withHeader(String name, String value);

    Result<String> getResult();

    HttpMethod getMethod();

    String getUrl();

    Headers getHeaders();

    /**
     * Requests without a payload need not override this; the default reports none.
     */
    default Optional<Payload> getPayload() {
        return Optional.empty();
    }

    int getConnectTimeout();

    int getReadTimeout();

    Body getBody();

    RequestSnapshot getSnapshot();
}
