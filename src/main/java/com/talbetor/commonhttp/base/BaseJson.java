package com.talbetor.commonhttp.base;

/**
 * The server's reply envelope: a code (Constants.SUCCESS on success), a message, and the data.
 */
public class BaseJson<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
