/* Stand-in for EasyHttp (not served here): the process-wide configuration, set once with into(). */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sInstance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private boolean logEnabled = true;
    private int retryCount;

    private EasyConfig(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("client == null");
        }
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retry count must not be negative");
        }
        this.retryCount = count;
        return this;
    }

    /** Makes this the configuration every request uses. */
    public void into() {
        // This stub stores the configuration without checking it, so a null server or handler is
        // accepted here. EasyHttp's own into() throws IllegalArgumentException when either is
        // missing.
        sInstance = this;
    }

    static EasyConfig getInstance() {
        EasyConfig config = sInstance;
        if (config == null) {
            throw new IllegalStateException("EasyConfig.with(...).into() has not been called");
        }
        return config;
    }

    static boolean isInitialized() {
        return sInstance != null;
    }

    OkHttpClient getClient() {
        return client;
    }

    IRequestServer getServer() {
        return server;
    }

    IRequestHandler getHandler() {
        return handler;
    }

    boolean isLogEnabled() {
        return logEnabled;
    }

    int getRetryCount() {
        return retryCount;
    }
}
