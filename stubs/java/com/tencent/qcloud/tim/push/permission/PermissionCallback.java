/* Stand-in for the TIM push component (not served here): outcome of a permission request. */
package com.tencent.qcloud.tim.push.permission;

public abstract class PermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied();
}
