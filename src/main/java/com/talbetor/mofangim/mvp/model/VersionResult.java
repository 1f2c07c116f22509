package com.talbetor.mofangim.mvp.model;

/**
 * The current app release: its version name and download address, whether the update is forced
 * ("1"), and whether the server is in audit mode.
 */
public class VersionResult {

    private String android_version;
    private String android_url;
    private String android_switch;
    private boolean auditMode;

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getAndroid_switch() {
        return android_switch;
    }

    public boolean isAuditMode() {
        return auditMode;
    }
}
