package com.talbetor.mofangim.mvp.model;

/**
 * One agent seat of the user: its record id, seat number, remark (desc), the IM id of the seat
 * account and the seat's login link (url).
 */
public class AgentListBean {

    private int id;
    private String number;
    private String desc;
    private int im_id;
    private String url;

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getDesc() {
        return desc;
    }

    public int getIm_id() {
        return im_id;
    }

    public String getUrl() {
        return url;
    }
}
