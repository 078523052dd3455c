package com.dratavik.plugins.headsteal;

import java.util.Collection;

/**
 * The body parts a request sends. RequestImpl never has one.
 */
public interface Payload {
    boolean isInvalid();

    boolean isMultipart();

    Collection<?> getParts();
}
