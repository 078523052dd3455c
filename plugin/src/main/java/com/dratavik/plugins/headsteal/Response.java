/*
 * Read access to a response's status, headers, URL and body text, and the settings and context it
 * came from.
 */
package com.dratavik.plugins.headsteal;

public interface Response {
    int getStatusCode();

    String getStatusText();

    Headers getHeaders();

    String getUrl();

    String getHeader(String name);

    String getBodyText();

    RequestSettings getConfig();

    Context getContext();
}
