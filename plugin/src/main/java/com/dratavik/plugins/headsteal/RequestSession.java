package com.dratavik.plugins.headsteal;

/**
 * Holds the settings that every request made through Requests uses.
 */
public final class RequestSession {
    final RequestSettings settings;

    public RequestSession(RequestSettings settings) {
        this.settings = settings;
    }
}
