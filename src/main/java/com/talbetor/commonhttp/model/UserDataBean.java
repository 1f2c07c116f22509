package com.talbetor.commonhttp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of another user as seen by the current user: identity, the remark (nowname) and label
 * the current user gave them, how they became friends, the privacy switches between the two
 * (is_black, is_rtkan = "don't let them see mine", is_kanta = "don't see theirs", each 0 or 1),
 * shared groups and the latest moments images.
 */
public class UserDataBean implements Serializable {

    private int id;
    private String nickname;
    private String nowname;
    private String avatar;
    private String mf_id;
    private String bio;
    private String statuslh;
    private int from;
    private String resourceText;
    private int group_num;
    private int common_group_num;
    private int commonCommunityCount;
    private int is_black;
    private int is_rtkan;
    private int is_kanta;
    private TagsDTO tags;
    private List<CommonGroupDTO> common_group;
    private List<FriCirclesDTO> fri_circles;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNowname() {
        return nowname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMf_id() {
        return mf_id;
    }

    public String getBio() {
        return bio;
    }

    public String getStatuslh() {
        return statuslh;
    }

    public int getFrom() {
        return from;
    }

    public String getResourceText() {
        return resourceText;
    }

    public int getGroup_num() {
        return group_num;
    }

    public int getCommon_group_num() {
        return common_group_num;
    }

    public int getCommonCommunityCount() {
        return commonCommunityCount;
    }

    public int getIs_black() {
        return is_black;
    }

    public int getIs_rtkan() {
        return is_rtkan;
    }

    public int getIs_kanta() {
        return is_kanta;
    }

    public TagsDTO getTags() {
        return tags;
    }

    public List<CommonGroupDTO> getCommon_group() {
        return common_group;
    }

    public List<FriCirclesDTO> getFri_circles() {
        return fri_circles;
    }

    /**
     * The contact label the current user put this user under; name is empty when there is none.
     */
    public static class TagsDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A group both users are members of.
     */
    public static class CommonGroupDTO implements Serializable {
        private String group_name;
        private String tx_groupid;

        public String getGroup_name() {
            return group_name;
        }

        public String getTx_groupid() {
            return tx_groupid;
        }
    }

    /**
     * One media entry of the user's recent moments: type 1 is an image, anything else a video
     * whose cover is url.
     */
    public static class FriCirclesDTO implements Serializable {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
