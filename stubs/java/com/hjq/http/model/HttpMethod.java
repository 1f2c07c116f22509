/* Stand-in for EasyHttp (not served here): the HTTP method a request is sent with. */
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
