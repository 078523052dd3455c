package com.dratavik.plugins.headsteal;

final class Normalizer {
    /**
     * A null header name becomes "", so it matches no header.
     */
    static String normalize(String name) {
        return name == null ? "" : name;
    }
}
