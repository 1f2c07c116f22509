/* Stand-in for the Pangle ad SDK (not served here): the mediation side of a splash ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {

    /** Releases what the ad holds. */
    void destroy();
}
