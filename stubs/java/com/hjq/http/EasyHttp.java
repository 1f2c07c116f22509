/* Stand-in for EasyHttp (not served here): entry point for requests bound to a lifecycle. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

public final class EasyHttp {

    private EasyHttp() {
    }

    /** Starts building a download whose callbacks stop once the owner is destroyed. */
    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }
}
