package com.talbetor.commonhttp.base;

/**
 * A reply read by the EasyHttp request handler: code 0 is success, 1001 an expired token.
 */
public class HttpData {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
