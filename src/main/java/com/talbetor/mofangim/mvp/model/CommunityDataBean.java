package com.talbetor.mofangim.mvp.model;

/**
 * Basic data of one community: name, notice (content), avatar, whether it is public (is_public,
 * 0 = not public) and the current user's membership status ("1" = joined).
 */
public class CommunityDataBean {

    private String name;
    private String content;
    private String avatar;
    private int is_public;
    private String status;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_public() {
        return is_public;
    }

    public String getStatus() {
        return status;
    }
}
