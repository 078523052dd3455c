/*
 * Copies everything it needs out of an Apache HttpResponse in its constructor: status code, reason
 * phrase, every header and the body as text. The getters then answer from these fields, so they
 * still work after BaseRequest closes the underlying response. The text is decoded with the
 * entity's own charset if it declares one, otherwise with the settings' defaultCharset.
 */
package com.dratavik.plugins.headsteal;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * A received answer: status, headers and the body read as text, in the response's charset or else
 * the configured default.
 */
final class ClientResponse extends AbstractResponse {
    private final int statusCode;
    private final String statusText;
    private final Headers headers = new Headers();
    private final String url;
    private final String bodyText;

    /**
     * This has to run while the response is still open. An IOException while reading the body goes
     * to the caller.
     */
    ClientResponse(RequestSettings config, Context context, String url, HttpResponse response) throws IOException {
        super(config, context);
        this.statusCode = response.getStatusLine().getStatusCode();
        this.statusText = response.getStatusLine().getReasonPhrase();
        // Each header is added in the order received, including repeated names.
        for (org.apache.http.Header header : response.getAllHeaders()) {
            this.headers.add(header.getName(), header.getValue());
        }
        this.url = url;
        // A response with no entity gives empty text rather than null.
        this.bodyText = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), config.defaultCharset);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final Headers getHeaders() {
        return this.headers;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getHeader(String name) {
        return this.headers.getValue(name);
    }

    public final String getBodyText() {
        return this.bodyText;
    }
}
