/*
 * Marker interface for completion outcomes, implemented by ErrorOutcome.
 */
package com.dratavik.plugins.headsteal;

public interface Outcome {
}
