/*
 * Pairs a success flag with a typed value, such as String for Request.getResult.
 */
package com.dratavik.plugins.headsteal;

public interface Result<T> {
    boolean isSuccess();

    T getValue();
}
