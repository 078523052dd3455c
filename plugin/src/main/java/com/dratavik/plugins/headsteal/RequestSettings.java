package com.dratavik.plugins.headsteal;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;

/**
 * Settings shared by the requests of one RequestSession. Timeouts are in milliseconds.
 */
public final class RequestSettings {
    public String defaultCharset = "UTF-8";
    public boolean useKeyStore = false;
    public KeyStore keyStore;
    public SSLContext sslContext;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
}
