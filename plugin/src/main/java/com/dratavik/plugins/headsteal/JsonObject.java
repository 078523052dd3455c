package com.dratavik.plugins.headsteal;

/**
 * Represents a JSON object whose members are stored in a {@link JsonMap} instance.
 * */
public final class JsonObject extends JsonElement{
    /**
     * A map containing Member strings with their {@link JsonElement}s
     * */
    public final JsonMap<String, JsonElement> members;

    /**
     * Constructor , creates {@link JsonObject} instance
     * */
    public JsonObject() {
        // The argument is passed through to JsonMap as given.
        this.members = new JsonMap<>((byte) 0);
    }

    /**
     * Gets a member from the current JsonObject Instance
     * @param memberName A member string to look for in the Json object
     * @return A {@link JsonElement}
     */
    public final JsonElement getMember(final String memberName) {
        // UpdateChecker chains straight onto this result, so a missing member makes its caught
        // exception path run.
        return this.members.get(memberName);
    }

    /**
     * Equality and hash depend only on the members map.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsonObject)) {
            return false;
        }
        if (!((JsonObject)o).members.equals(this.members)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
