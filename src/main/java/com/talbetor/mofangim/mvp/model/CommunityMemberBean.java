package com.talbetor.mofangim.mvp.model;

/**
 * A community member as the administrator list shows it: id is the member's user id, logid the
 * member record id used to edit it, shenfen 1 marks the creator and kg 0 an enabled switch.
 */
public class CommunityMemberBean {

    private int id;
    private int logid;
    private String nickname;
    private String avatar;
    private int shenfen;
    private int kg;

    public int getId() {
        return id;
    }

    public int getLogid() {
        return logid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getShenfen() {
        return shenfen;
    }

    public int getKg() {
        return kg;
    }
}
