/* Stand-in for the Pangle ad SDK (not served here): what an ad request asks for. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * This stub keeps only three request settings and no getters; the SDK's AdSlot and its Builder
 * offer many more.
 */
public final class AdSlot {

    final String codeId;
    final int imageAcceptedWidth;
    final int imageAcceptedHeight;
    final MediationAdSlot mediationAdSlot;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.imageAcceptedWidth = builder.imageAcceptedWidth;
        this.imageAcceptedHeight = builder.imageAcceptedHeight;
        this.mediationAdSlot = builder.mediationAdSlot;
    }

    public static final class Builder {

        private String codeId;
        private int imageAcceptedWidth;
        private int imageAcceptedHeight;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageAcceptedWidth = width;
            this.imageAcceptedHeight = height;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
