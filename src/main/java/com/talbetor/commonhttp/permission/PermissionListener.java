/*
 * Declares two callbacks, each handed a List of Strings: one for granted permissions and one for
 * denied.
 */
package com.talbetor.commonhttp.permission;

import java.util.List;

public interface PermissionListener {
    void onAllPermissionsGranted(List<String> grantedPermission);

    void onPermissionsDenied(List<String> deniedPermission);
}
