/*
 * Supplies a callback that ignores both the outcome and the exception.
 */
package com.dratavik.plugins.headsteal;

final class NoopCompletionProvider implements CompletionProvider {
    public final CompletionCallback createCompletion() {
        return (outcomeType, exception) -> {
        };
    }
}
