/* Stand-in for TUIKit (not served here): chat configuration. */
package com.tencent.qcloud.tuikit.tuichat.config;

public class TUIChatConfigs {
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();

    private final GeneralConfig generalConfig = new GeneralConfig();

    private TUIChatConfigs() {
    }

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        // Messages ask for read receipts only when the app turns this on; it never does.
        private boolean msgNeedReadReceipt = false;

        public boolean isMsgNeedReadReceipt() {
            return msgNeedReadReceipt;
        }
    }
}
