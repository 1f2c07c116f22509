/*
 * Supplies EasyHttp's server: the host from Constants.IP and the path fixed to "api/".
 */
package com.talbetor.commonhttp.base;

import com.hjq.http.config.IRequestServer;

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
