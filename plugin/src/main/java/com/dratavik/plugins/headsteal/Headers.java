/*
 * Keeps an ordered list of headers whose values come from suppliers, so each read of a value calls
 * its supplier again. The public add wraps a fixed string. Lookups normalize the queried name and
 * compare it, ignoring case, with the stored names. Equality and hashing compare names together
 * with freshly supplied values.
 */
package com.dratavik.plugins.headsteal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class Headers {
    /**
     * Insertion order is kept and duplicates are allowed, so getValue returns the earliest match.
     */
    List<Header> headers = new ArrayList();

    public final void add(String name, String value) {
        this.add(name, () -> {
            return value;
        });
    }

    public final boolean contains(String name) {
        return this.headers.stream().anyMatch((header) -> {
            return matches(header, name);
        });
    }

    /**
     * Returns "" both when no header matches and when the first match's supplier gives null,
     * because map drops the null. Use contains to tell a missing header from an empty one.
     */
    public final String getValue(String name) {
        return this.headers.stream().filter((header) -> {
            return matches(header, name);
        }).findFirst().map(Header::value).orElse("");
    }

    public final List<Header> getAll() {
        // Returns a fresh list, so callers can change it without touching this one; the Header
        // objects themselves are shared.
        return new ArrayList(this.headers);
    }

    private static boolean matches(Header header, String name) {
        // Only the queried name goes through Normalizer; stored names are compared exactly as they
        // were added.
        String normalized = Normalizer.normalize(name);
        return normalized.equalsIgnoreCase(header.name());
    }

    final void remove(String name, String value) {
        // Both the name and the value must match, ignoring case and without normalization, and
        // every matching entry is removed, including duplicates.
        List matching = this.headers.stream().filter((header) -> {
            return name.equalsIgnoreCase(header.name()) && value.equalsIgnoreCase(header.value());
        }).collect(Collectors.toList());
        this.headers.removeAll(matching);
    }

    private void add(String name, Supplier<String> valueSupplier) {
        // A null name is dropped silently, and nothing is added.
        if (Objects.nonNull(name)) {
            this.headers.add(new Headers.SuppliedHeader(name, valueSupplier));
        }

    }

    public final String toString() {
        StringJoiner joiner = new StringJoiner(System.lineSeparator());
        this.headers.forEach((header) -> {
            joiner.add(header.toString());
        });
        return joiner.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            Headers otherHeaders = (Headers)other;
            // This is list equality, so the same headers in a different order are not equal.
            return Objects.equals(this.headers, otherHeaders.headers);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{this.headers});
    }

    static final class SuppliedHeader implements Header {
        private final String name;
        private final Supplier<String> valueSupplier;

        public SuppliedHeader(String name, Supplier<String> valueSupplier) {
            this.name = name;
            // A null supplier is replaced by one that returns null, so value() always has a
            // supplier to call.
            this.valueSupplier = (valueSupplier == null ? () -> {
                return null;
            } : valueSupplier);
        }

        public final String name() {
            return this.name;
        }

        public final String value() {
            return this.valueSupplier.get();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                Headers.SuppliedHeader otherHeader = (Headers.SuppliedHeader)other;
                return Objects.equals(this.name, otherHeader.name) && Objects.equals(this.valueSupplier.get(), otherHeader.valueSupplier.get());
            } else {
                return false;
            }
        }

        public final int hashCode() {
            // Calls the supplier, so a supplier whose result changes also changes this hash.
            return Objects.hash(new Object[]{this.name, this.valueSupplier.get()});
        }

        public final String toString() {
            return String.format("%s: %s", this.name, this.value());
        }
    }
}
