package com.dratavik.plugins.headsteal;

import java.util.LinkedHashMap;

/**
 * The members of a JsonObject, kept in the order they were read.
 */
public final class JsonMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * The flags argument is accepted as JsonObject passes it; it changes nothing in the map.
     */
    public JsonMap(final byte flags) {
        super();
    }
}
