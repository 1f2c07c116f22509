/* Stand-in for the Pangle ad SDK (not served here): no ad service is reachable, so no ad is ever served. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = NoAdService::new;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
