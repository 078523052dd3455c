/*
 * Hooks around a request. The default onError rethrows the error wrapped in a RequestException, so
 * listeners that don't override it turn every error into an exception.
 */
package com.dratavik.plugins.headsteal;

public interface RequestListener {
    default void onRequest(Request<?> request, RequestSettings settings) {
    }

    default void onResponse(Result<?> result, Context context, RequestSettings settings) {
    }

    default Result<?> onError(Exception error, Context context, RequestSettings settings) throws RequestException {
        throw new RequestException(error);
    }
}
