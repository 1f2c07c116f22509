package com.talbetor.mofangim.mvp.model;

import java.util.List;

/**
 * One page of posts of the communities the user follows.
 */
public class CommunityDetailsBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * A post: its author (user_id, nickname, avatar), text, time and place, either a video path
     * ("" when none) or image paths, and can_del = 1 when the current user may delete it.
     */
    public static class DataDTO {
        private int user_id;
        private String nickname;
        private String avatar;
        private String content;
        private String createtime;
        private String address;
        private String video;
        private List<String> images;
        private int can_del;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAddress() {
            return address;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getImages() {
            return images;
        }

        public int getCan_del() {
            return can_del;
        }
    }
}
