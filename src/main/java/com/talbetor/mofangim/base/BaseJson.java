package com.talbetor.mofangim.base;

/**
 * The app module's name for the server's reply envelope; the fields are the base module's.
 */
public class BaseJson<T> extends com.talbetor.commonhttp.base.BaseJson<T> {

    public BaseJson() {
    }

    public BaseJson(int code, String msg) {
        setCode(code);
        setMsg(msg);
    }
}
