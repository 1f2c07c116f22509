package com.talbetor.commonhttp.model;

/**
 * One entry of the user's blacklist: the blocked friend's id, nickname and avatar.
 */
public class BlackFriendsBean {

    private int id;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
