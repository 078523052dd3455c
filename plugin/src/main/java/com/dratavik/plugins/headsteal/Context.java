/*
 * Empty marker type for a response's context; RequestSnapshot implements it.
 */
package com.dratavik.plugins.headsteal;

public interface Context {
}
