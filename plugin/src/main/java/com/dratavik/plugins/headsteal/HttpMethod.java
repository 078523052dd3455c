/*
 * Interns HTTP method names so there is one instance per upper-cased name. Each constant below is
 * registered in byName as it is created.
 */
package com.dratavik.plugins.headsteal;

import java.util.HashMap;
import java.util.Map;

public final class HttpMethod {
    /**
     * Must be declared before the constants, because static fields initialize in textual order and
     * of() needs this map.
     */
    private static final Map<String, HttpMethod> byName = new HashMap();
    public static final HttpMethod GET = of("GET");
    public static final HttpMethod POST = of("POST");
    public static final HttpMethod PUT = of("PUT");
    public static final HttpMethod DELETE = of("DELETE");
    public static final HttpMethod PATCH = of("PATCH");
    public static final HttpMethod HEAD = of("HEAD");
    public static final HttpMethod OPTIONS = of("OPTIONS");
    public final String name;

    static {
        // TRACE is registered without a public constant
        of("TRACE");
    }

    private HttpMethod(String name) {
        this.name = name;
    }

    private static HttpMethod of(String name) {
        // A null name turns into "NULL" through String.valueOf. For example, of("get") returns the
        // existing GET instance.
        return byName.computeIfAbsent(String.valueOf(name).toUpperCase(), HttpMethod::new);
    }

    public final String toString() {
        return this.name;
    }
}
