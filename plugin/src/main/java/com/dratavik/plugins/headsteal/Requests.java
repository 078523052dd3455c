/*
 * Holds one shared session with default settings; every GET request created here uses that
 * session's settings.
 */
package com.dratavik.plugins.headsteal;

public final class Requests {
    private static RequestSession session = new RequestSession(new RequestSettings());

    public static RequestImpl createGetRequest(String url) {
        return new RequestImpl(session.settings, HttpMethod.GET, url);
    }
}
