/*
 * Factory for completion callbacks; NoopCompletionProvider returns one that does nothing.
 */
package com.dratavik.plugins.headsteal;

public interface CompletionProvider {
    CompletionCallback createCompletion();
}
