package com.talbetor.commonhttp.model;

import java.io.Serializable;

/**
 * A group the user belongs to. tx_groupid is the IM group id used to open the chat, beizhu the
 * user's own remark for the group (shown instead of group_name when not empty). choosed is the
 * selection state of list screens and is not part of the server reply.
 */
public class MyGroupBean implements Serializable {

    private int id;
    private String group_name;
    private String beizhu;
    private String tx_groupid;
    private String avatar;
    private boolean choosed;

    public int getId() {
        return id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getTx_groupid() {
        return tx_groupid;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
