/*
 * Empty final class with no members or state.
 */
package com.dratavik.plugins.headsteal;

public final class Marker {
}
