/*
 * A name and value pair; Headers stores its own SuppliedHeader implementation.
 */
package com.dratavik.plugins.headsteal;

public interface Header {
    String name();

    String value();
}
