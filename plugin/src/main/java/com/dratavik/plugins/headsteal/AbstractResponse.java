/*
 * Finds the response's character set from its body text, falling back to the default charset in
 * the settings when none is found, and holds the settings and context the response came from.
 */
package com.dratavik.plugins.headsteal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractResponse implements Response {
    private static final Pattern CHARSET_PATTERN = Pattern.compile("(?i)\\bcharset=\\s*\"?([^\\s;\"]*)");
    private RequestSettings config;
    private final Context context;

    public AbstractResponse(RequestSettings config, Context context) {
        this.config = config;
        this.context = context;
    }

    /**
     * Searches the body text, not the headers, for "charset=", ignoring case and allowing an
     * opening quote. For example, `content="text/html; charset=utf-8"` gives "UTF-8". A null body,
     * no match, or an empty value such as "charset=;" all fall back to config.defaultCharset.
     */
    protected final String getCharset() {
        String text = this.getBodyText();
        String charset = null;
        if (text != null) {
            Matcher matcher = CHARSET_PATTERN.matcher(text);
            if (matcher.find()) {
                charset = matcher.group(1).trim().toUpperCase();
            }
        }

        return charset == null || charset.trim().equals("") ? this.config.defaultCharset : charset;
    }

    public final RequestSettings getConfig() {
        return this.config;
    }

    public final Context getContext() {
        return this.context;
    }
}
