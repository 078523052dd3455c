package com.dratavik.plugins.headsteal;

/**
 * A parsed JSON value: a JsonObject, JsonArray, JsonPrimitive or JsonNull. Each accessor throws
 * when the value is not of that kind.
 */
public abstract class JsonElement {

    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
