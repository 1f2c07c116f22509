package com.talbetor.mofangim.base;

/**
 * The app module's event with a tag and a message.
 */
public class MessageBean extends com.talbetor.commonhttp.base.MessageBean {

    public MessageBean(String tag, String msg) {
        super(tag, msg);
    }
}
