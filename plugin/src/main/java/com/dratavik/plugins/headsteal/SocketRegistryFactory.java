/*
 * Builds the Apache HttpClient socket registry for "http" and "https" from the request settings,
 * and configures SSL on a client builder. Failures in either step are rethrown as
 * WrappedException, so callers see a single exception type.
 */
package com.dratavik.plugins.headsteal;

import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContextBuilder;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;

final class SocketRegistryFactory {
    /**
     * Read on every createRegistry call, so changes to this shared settings object affect the next
     * registry built.
     */
    final RequestSettings settings;

    public SocketRegistryFactory(RequestSettings settings) {
        this.settings = settings;
    }

    final Registry<ConnectionSocketFactory> createRegistry() {
        try {
            if (this.settings.useKeyStore) {
                KeyStore keyStore = this.settings.keyStore;
                SSLContext sslContext = this.settings.sslContext;
                return RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", SSLConnectionSocketFactory.getSocketFactory())
                        .build();
            } else {
                return RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.INSTANCE)
                        .register("https", SSLConnectionSocketFactory.getSocketFactory())
                        .build();
            }
        } catch (Exception e) {
            // Wrapping the exception keeps the method free of a throws clause for the checked
            // exceptions that building may raise.
            throw new WrappedException(e);
        }
    }

    /**
     * Installs the library's default hostname verifier and an SSL context built by a new
     * SSLContextBuilder with nothing loaded into it.
     */
    static void trustAllSsl(HttpClientBuilder builder) {
        try {
            builder.setSSLHostnameVerifier(new DefaultHostnameVerifier());
            builder.setSSLContext((new SSLContextBuilder()).build());
        } catch (Exception e) {
            throw new WrappedException(e);
        }
    }
}
