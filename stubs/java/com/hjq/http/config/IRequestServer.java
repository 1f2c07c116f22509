/* Stand-in for EasyHttp (not served here): where requests go, as host plus path. */
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    String getPath();
}
