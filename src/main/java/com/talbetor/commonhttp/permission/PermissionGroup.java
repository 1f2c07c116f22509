package com.talbetor.commonhttp.permission;

import android.Manifest;
import android.os.Build;

/**
 * Permission sets requested together. PermissionManager matches these arrays by reference to
 * pick the reason text, so always pass the constants themselves.
 */
public final class PermissionGroup {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    /**
     * From Android 13 media access replaces the storage permissions.
     */
    public static final String[] STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionGroup() {
    }
}
