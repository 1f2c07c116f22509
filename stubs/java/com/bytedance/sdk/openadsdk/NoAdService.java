/* Stand-in for the Pangle ad SDK (not served here): the loader used when no ad service exists. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Every load fails, on the main thread, with ERROR_NO_AD_SERVICE. */
final class NoAdService implements TTAdNative {

    static final int ERROR_NO_AD_SERVICE = -1;

    NoAdService(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        String request = adSlot == null ? "no ad slot"
                : "code id " + adSlot.codeId + ", " + adSlot.imageAcceptedWidth + "x" + adSlot.imageAcceptedHeight;
        CSJAdError error = new CSJAdError(ERROR_NO_AD_SERVICE,
                "no ad service is available, nothing was loaded (" + request + ")");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoadFail(error));
    }
}
