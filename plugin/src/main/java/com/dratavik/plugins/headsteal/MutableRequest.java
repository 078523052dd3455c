/*
 * Request type whose chaining methods, such as withHeader, return MutableRequest.
 */
package com.dratavik.plugins.headsteal;

public interface MutableRequest extends Request<MutableRequest> {
}
