package com.talbetor.mofangim.http;

/**
 * The app module's failed-reply exception, with the server's code and message.
 */
public class ApiException extends com.talbetor.commonhttp.http.ApiException {

    public ApiException(int errcode, String errmsg) {
        super(errcode, errmsg);
    }
}
