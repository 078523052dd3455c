/*
 * Helpers for Optional and Stream values, and for running a consumer while capturing its
 * exception.
 */
package com.dratavik.plugins.headsteal;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

final class OptionalStreams {
    static <T, M extends T> Optional<M> castIfInstance(T value, Class<M> type) {
        // A null value, or one whose runtime class is not the given type or a subtype of it, gives
        // an empty Optional.
        return value != null && type.isAssignableFrom(value.getClass()) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    static Stream<Exception> flattenExceptions(Optional<Exception>... errors) {
        // Empty Optionals contribute nothing, so the stream holds only the exceptions that were
        // captured.
        return Stream.of(errors).flatMap(OptionalStreams::optionalToStream);
    }

    static <T> Stream<T> optionalToStream(Optional<T> optional) {
        return optional.map(Stream::of).orElseGet(Stream::empty);
    }

    /**
     * A null value skips the consumer and returns empty. A thrown exception is returned rather
     * than rethrown, so callers can run several consumers and collect the failures with
     * flattenExceptions.
     */
    static <T> Optional<Exception> acceptCapturingError(T value, OptionalStreams.ThrowingConsumer<T> consumer) {
        try {
            if (Objects.nonNull(value)) {
                consumer.accept(value);
            }

            return Optional.empty();
        } catch (Exception e) {
            return Optional.of(e);
        }
    }

    @FunctionalInterface
    public interface ThrowingConsumer<T> {
        void accept(T value) throws Exception;
    }
}
