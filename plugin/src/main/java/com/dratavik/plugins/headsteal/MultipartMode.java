/*
 * Three named multipart modes, with no behavior of their own.
 */
package com.dratavik.plugins.headsteal;

public enum MultipartMode {
    STRICT,
    BROWSER_COMPATIBLE,
    RFC6532;

}
