/*
 * Gives the HTTP library its server: the host from Constants.IP and a fixed "api/" base path.
 */
package com.talbetor.mofangim.base;

import com.hjq.http.config.IRequestServer;
import com.talbetor.commonhttp.base.Constants;

public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return Constants.IP;
    }

    @Override
    public String getPath() {
        return "api/";
    }
}
