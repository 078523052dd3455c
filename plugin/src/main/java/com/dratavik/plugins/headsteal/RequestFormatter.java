/*
 * Renders a request as text. The first line holds the method and URL, then comes one "name=value"
 * line per header and a separator line, and payload text follows when a payload is present. Header
 * values are supplied fresh each time the request is formatted.
 */
package com.dratavik.plugins.headsteal;

import java.util.StringJoiner;
import java.util.UUID;
import java.util.function.Function;

final class RequestFormatter implements Function<Request, String> {
    public final String apply(Request requestObj) {

        StringJoiner joiner = new StringJoiner(System.lineSeparator());
        // Uses the method's upper-cased name field, so a GET request for /path gives "GET /path".
        joiner.add((requestObj).getMethod().name + " " + (requestObj).getUrl());
        (requestObj).getHeaders().getAll().forEach((header) -> {
            joiner.add(header.name() + "=" + header.value());
        });
        joiner.add("===================================");
        (requestObj).getPayload().ifPresent((payloadVar) -> {
            Payload payload = (Payload) payloadVar;
            // reaching any part of the payload fails with a NullPointerException
            if (payload.isInvalid()) {
                throw null;
            } else if (payload.isMultipart()) {
                payload.getParts().forEach((part) -> {
                    joiner.add("--".concat(String.valueOf(UUID.randomUUID().toString())));
                    throw null;
                });
            } else {
                Url rawUrl = new Url("/");
                payload.getParts().stream().filter((part) -> {
                    throw null;
                }).forEach((part) -> {
                    throw null;
                });
                // Keeps the text after the first "?". With no "?", indexOf gives -1, so the whole
                // URL text is kept, which is "/" here.
                joiner.add(rawUrl.url.substring(rawUrl.url.indexOf("?") + 1));
            }
        });
        return joiner.toString();
    }
}
