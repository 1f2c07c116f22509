package com.talbetor.mofangim.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a friend-circle feed: the owner's name, avatar and background image, and the
 * moments on this page. Serializable because the feed screen can be opened with a ready page in
 * its "bean" extra.
 */
public class MomentsList implements Serializable {

    private String nickname;
    private String avatar;
    private String friends_backimage;
    private List<DataDTO> data;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFriends_backimage() {
        return friends_backimage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One moment. video is "" for a text or picture post; face is the video's cover image. The
     * like, comment and forward counts are changed locally after the matching request succeeds.
     */
    public static class DataDTO implements Serializable {
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        private String address;
        private String createtime;
        private String content;
        private List<String> images;
        private String video;
        private String face;
        private int is_givelike;
        private int givelike_num;
        private int comments_num;
        private int forwarding_num;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAddress() {
            return address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public String getFace() {
            return face;
        }

        public int getIs_givelike() {
            return is_givelike;
        }

        public void setIs_givelike(int is_givelike) {
            this.is_givelike = is_givelike;
        }

        public int getGivelike_num() {
            return givelike_num;
        }

        public void setGivelike_num(int givelike_num) {
            this.givelike_num = givelike_num;
        }

        public int getComments_num() {
            return comments_num;
        }

        public void setComments_num(int comments_num) {
            this.comments_num = comments_num;
        }

        public int getForwarding_num() {
            return forwarding_num;
        }

        public void setForwarding_num(int forwarding_num) {
            this.forwarding_num = forwarding_num;
        }
    }
}
