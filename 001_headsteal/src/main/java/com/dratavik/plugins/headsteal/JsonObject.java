package com.dratavik.plugins.headsteal;

public final class JsonObject
        extends v {
    public final G<String, v> members = new G<>((byte) 0);

    @Override
    public final boolean equals(final Object o) {
        // Equality and the hash depend only on members, so two objects with equal members compare
        // equal.
        return o == this || o instanceof JsonObject && ((JsonObject)o).members.equals(this.members);
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
