/* Stand-in for the Pangle ad SDK (not served here): mediation settings carried by an ad request. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {

    private final MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot(Builder builder) {
        this.splashRequestInfo = builder.splashRequestInfo;
    }

    public static final class Builder {

        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
