/*
 * Concrete mutable request built on BaseRequest; its getPayload returns an empty Optional, so it
 * never has a payload.
 */
package com.dratavik.plugins.headsteal;

import java.util.Optional;

final class RequestImpl extends BaseRequest<MutableRequest> implements MutableRequest {
    RequestImpl(RequestSettings settings, HttpMethod method, String url) {
        super(settings, method, url);
    }

    public final Optional<Payload> getPayload() {
        return Optional.empty();
    }
}
