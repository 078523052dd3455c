/*
 * Empty final class with no state, returned by Request.getBody.
 */
package com.dratavik.plugins.headsteal;

public final class Body {
}
