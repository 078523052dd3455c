/*
 * Holds a request address, joining a base onto a relative path when both are given, and prints it
 * with whitespace escaped.
 */
package com.dratavik.plugins.headsteal;

import java.util.Objects;

final class Url {
    String url;
    String fullUrl;

    Url(String path, String baseUrl) {
        if (baseUrl != null && path != null && !path.toLowerCase().startsWith("http")) {
            this.url = baseUrl + path;
            this.fullUrl = baseUrl + path;
        } else {
            this.url = path;
            this.fullUrl = path;
        }
    }

    public Url(String path) {
        this(path, null);
    }

    /**
     * Escapes only spaces and tabs: "a b\tc" becomes "a%20b%09c". Every other character passes
     * through.
     */
    public final String toString() {
        // A null path leaves url null, so this throws NullPointerException.
        return this.url.replaceAll(" ", "%20").replaceAll("\t", "%09");
    }

    /**
     * Equality and hash use only url.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            Url otherUrl = (Url)other;
            return Objects.equals(this.url, otherUrl.url);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{this.url});
    }
}
