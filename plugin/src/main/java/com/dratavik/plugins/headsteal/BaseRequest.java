/*
 * Builds and sends one HTTP request through Apache HttpClient. The constructor fixes the settings,
 * method and URL, withHeader adds headers and returns the request typed as R so calls can be
 * chained, and getResult sends it. Each getResult call builds and closes its own client, with a
 * connection manager over the SocketRegistryFactory registry, so no connection is shared between
 * sends. The answer is read into a ClientResponse inside the try block, and the body text becomes
 * the value of a ResponseResult.
 */
package com.dratavik.plugins.headsteal;

import java.io.IOException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * A request sent with Apache HttpClient over the socket factories of SocketRegistryFactory. R is
 * the type withHeader returns.
 */
abstract class BaseRequest<R extends Request> implements Request<R> {
    /**
     * Parsed once here; getUrl turns it back into text for each send.
     */
    final Url url;
    final HttpMethod method;
    /**
     * Headers collect across withHeader calls and are copied into every send; getHeaders hands out
     * this same object, so later changes affect later sends.
     */
    final Headers headers = new Headers();
    private final RequestSettings settings;

    BaseRequest(RequestSettings settings, HttpMethod method, String url) {
        this.settings = settings;
        this.method = method;
        this.url = new Url(url);
    }

    /**
     * The unchecked cast holds only when the subclass gives itself as R.
     */
    @SuppressWarnings("unchecked")
    public R withHeader(String name, String value) {
        this.headers.add(name, value);
        return (R) this;
    }

    /**
     * Sends the request and waits for the answer, whose body text is the value. A status outside
     * 2xx is not successful; a failure to connect or read throws RequestException.
     */
    public Result<String> getResult() {
        // Both timeouts come from the settings at send time, in milliseconds.
        RequestConfig timeouts = RequestConfig.custom().setConnectTimeout(getConnectTimeout()).setSocketTimeout(getReadTimeout()).build();
        RequestBuilder builder = RequestBuilder.create(this.method.name).setUri(getUrl());
        this.headers.getAll().forEach((header) -> builder.addHeader(header.name(), header.value()));
        // Closing happens in reverse order, response first and then client, so the body has to be
        // fully read before the block ends.
        try (CloseableHttpClient client = HttpClients.custom()
                .setConnectionManager(new BasicHttpClientConnectionManager(new SocketRegistryFactory(this.settings).createRegistry()))
                .setDefaultRequestConfig(timeouts).build();
             CloseableHttpResponse answer = client.execute(builder.build())) {
            // A new snapshot of this request is taken on every send.
            Response response = new ClientResponse(this.settings, getSnapshot(), getUrl(), answer);
            return new ResponseResult<>(response, response.getBodyText());
        } catch (IOException e) {
            // Only IOException is wrapped here; a non-2xx status does not throw and shows up
            // through isSuccess instead.
            throw new RequestException(e);
        }
    }

    public HttpMethod getMethod() {
        return this.method;
    }

    public String getUrl() {
        return this.url.toString();
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public int getConnectTimeout() {
        return this.settings.connectTimeout;
    }

    public int getReadTimeout() {
        return this.settings.readTimeout;
    }

    /**
     * A new Body is made on each call, and this class stores none.
     */
    public Body getBody() {
        return new Body();
    }

    public RequestSnapshot getSnapshot() {
        return new RequestSnapshot(this);
    }
}
