package com.talbetor.commonhttp.base;

/**
 * An event with a tag saying what happened (e.g. "relogin") and a message to show.
 */
public class MessageBean {

    private final String tag;
    private final String msg;

    public MessageBean(String tag, String msg) {
        this.tag = tag;
        this.msg = msg;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }
}
