/* Stand-in for the Pangle ad SDK (not served here): loads ads for one context. */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {

    /** Loads a splash ad; the outcome arrives on listener within timeoutMillis. */
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis);

    interface CSJSplashAdListener {

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
