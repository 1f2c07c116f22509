package com.talbetor.commonhttp.http;

/**
 * A reply whose code is not a success, carried to the observer's onError with the server's code
 * and message.
 */
public class ApiException extends RuntimeException {

    private final int errcode;
    private final String errmsg;

    public ApiException(int errcode, String errmsg) {
        super(errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
