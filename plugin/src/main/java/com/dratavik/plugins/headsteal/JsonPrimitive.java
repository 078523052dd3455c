package com.dratavik.plugins.headsteal;

import java.math.BigDecimal;

/**
 * A JSON string, number or boolean.
 */
public final class JsonPrimitive extends JsonElement {
    private final Object value;

    public JsonPrimitive(final String value) {
        this.value = value;
    }

    public JsonPrimitive(final Number value) {
        this.value = value;
    }

    public JsonPrimitive(final boolean value) {
        this.value = value;
    }

    @Override
    public final String getAsString() {
        return this.value.toString();
    }

    /**
     * A string is read as a number, so "5" gives 5; text that is no number throws
     * NumberFormatException.
     */
    @Override
    public final Number getAsNumber() {
        return this.value instanceof Number ? (Number) this.value : new BigDecimal(this.value.toString());
    }

    @Override
    public final boolean getAsBoolean() {
        return this.value instanceof Boolean ? (Boolean) this.value : Boolean.parseBoolean(this.value.toString());
    }
}
