/* Stand-in for Alibaba Cloud public DNS SDK (not served here): host lookups through the system resolver, with a short cache. */
package com.alibaba.pdns;

import android.content.Context;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lookups go through java.net.InetAddress, so the account and keys given to Init are not
 * needed. Results are cached for TTL_MILLIS; an expired entry of a keep-alive
 * domain is still returned while a background lookup refreshes it.
 */
public final class DNSResolver {
    private static final String TAG = "DNSResolver";
    private static final long TTL_MILLIS = 60_000L;
    /** Query type for IPv4 (A records). */
    private static final String QTYPE_IPV4 = "1";

    private static final DNSResolver INSTANCE = new DNSResolver();
    private static final Set<String> keepAliveDomains = ConcurrentHashMap.newKeySet();
    private static volatile boolean loggerEnabled;

    private final Map<String, Entry> ipv4Cache = new ConcurrentHashMap<>();

    private static final class Entry {
        final String[] ips;
        final long expiresAt;

        Entry(String[] ips, long expiresAt) {
            this.ips = ips;
            this.expiresAt = expiresAt;
        }
    }

    private DNSResolver() {
    }

    public static void Init(Context context, String accountId, String accessKeyId, String accessKeySecret) {
        log("init for account " + accountId);
    }

    public static DNSResolver getInstance() {
        return INSTANCE;
    }

    /** Domains whose cached addresses are refreshed in the background instead of expiring. */
    public static void setKeepAliveDomains(String[] domains) {
        keepAliveDomains.clear();
        if (domains != null) {
            for (String domain : domains) {
                if (domain != null) {
                    keepAliveDomains.add(domain);
                }
            }
        }
    }

    public static void setEnableLogger(boolean enable) {
        loggerEnabled = enable;
    }

    /** Resolves the domains in the background so later lookups hit the cache. qType "1" is IPv4. */
    public void preLoadDomains(String qType, final String[] domains) {
        if (domains == null || !QTYPE_IPV4.equals(qType)) {
            return;
        }
        final List<String> list = new ArrayList<>(Arrays.asList(domains));
        Thread thread = new Thread(() -> {
            for (String domain : list) {
                if (domain != null) {
                    resolveV4(domain);
                }
            }
        }, "DNSResolver-preload");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * IPv4 addresses of the host as dotted strings, or null when the host cannot be resolved
     * (or is null).
     */
    public String[] getIPsV4ByHost(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        Entry entry = ipv4Cache.get(host);
        long now = System.currentTimeMillis();
        if (entry != null && now < entry.expiresAt) {
            return entry.ips.clone();
        }
        if (entry != null && keepAliveDomains.contains(host)) {
            Thread thread = new Thread(() -> resolveV4(host), "DNSResolver-refresh");
            thread.setDaemon(true);
            thread.start();
            return entry.ips.clone();
        }
        String[] ips = resolveV4(host);
        return ips == null ? null : ips.clone();
    }

    private String[] resolveV4(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            List<String> ips = new ArrayList<>();
            for (InetAddress address : addresses) {
                if (address instanceof Inet4Address) {
                    ips.add(address.getHostAddress());
                }
            }
            String[] result = ips.toArray(new String[0]);
            ipv4Cache.put(host, new Entry(result, System.currentTimeMillis() + TTL_MILLIS));
            log(host + " -> " + ips);
            return result;
        } catch (UnknownHostException | SecurityException e) {
            log(host + " failed: " + e.getMessage());
            return null;
        }
    }

    private static void log(String message) {
        if (loggerEnabled) {
            Log.d(TAG, message);
        }
    }
}
