package com.dratavik.plugins.headsteal;

/**
 * A class representing JSON null as a JsonElement.
 */
public final class JsonNull extends JsonElement{
    /**
     * Static instance of Json null
     * */
    public static final JsonNull INSTANCE = new JsonNull();

    /**
     * Constructor , requires no params
     * */
    @Deprecated
    public JsonNull() {
    }

    @Override
    public final int hashCode() {
        // Every JsonNull instance is equal and hashes alike, so objects made with the deprecated
        // constructor still match INSTANCE.
        return JsonNull.class.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof JsonNull;
    }
}
