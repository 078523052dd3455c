/*
 * Holds an ordered list of JSON elements and lets a one-element array be read as that element's
 * number, string or boolean; equality and hashing depend on the element list alone.
 */
package com.dratavik.plugins.headsteal;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Represents an array in JSON
 * */
public final class JsonArray extends JsonElement implements Iterable<JsonElement>{

        public final ArrayList<JsonElement> elements = new ArrayList<>();

        @Override
        public final Iterator<JsonElement> iterator() {
            return this.elements.iterator();
        }

        private JsonElement getSingleElement() {
            final int s;
            if ((s = this.elements.size()) == 1) {
                return this.elements.get(0);
            }
            // Any other size throws, including an empty array; three elements give the message
            // "Array must have size 1, but has size 3".
            throw new IllegalStateException("Array must have size 1, but has size ".concat(String.valueOf(s)));
        }

        @Override
        public final Number getAsNumber() {
            return this.getSingleElement().getAsNumber();
        }

        @Override
        public final String getAsString() {
            return this.getSingleElement().getAsString();
        }

        @Override
        public final boolean getAsBoolean() {
            return this.getSingleElement().getAsBoolean();
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof JsonArray)) {
                return false;
            }
            // Lists are equal when they hold equal elements in the same order, which keeps equals
            // consistent with hashCode below.
            if (!((JsonArray)o).elements.equals(this.elements)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.elements.hashCode();
        }

}
