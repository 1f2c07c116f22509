package com.talbetor.commonhttp.base;

/**
 * Reply of the group calls that return no payload: only the status code and message of the
 * envelope, which the callers do not read.
 */
public class BaseData {
    private int code;
    private String msg;
}
