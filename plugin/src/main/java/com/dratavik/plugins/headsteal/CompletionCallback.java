/*
 * Callback that receives the outcome and an exception when work completes.
 */
package com.dratavik.plugins.headsteal;

@FunctionalInterface
public interface CompletionCallback {
    void complete(Outcome outcome, Exception exception);
}
