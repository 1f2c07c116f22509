package com.talbetor.mofangim.mvp.model;

import java.util.List;

/**
 * One page of system notices (friend, group and community requests). Field names are the JSON
 * keys the server sends.
 */
public class SystemNewsList {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * A single notice. type: 0 and 5 friend requests, 1 community application, 2 and 3 group
     * invitations, 4 community join review. status is a string: "0" waiting, "1" accepted,
     * "2" rejected.
     */
    public static class DataDTO {

        private int id;
        private int type;
        private String status;
        private int user_id;
        private String nickname;
        private String avatar;
        private String desc;
        private String groupchat_id;
        private long quen_id;
        private String quen_name;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getStatus() {
            return status;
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

        public String getDesc() {
            return desc;
        }

        public String getGroupchat_id() {
            return groupchat_id;
        }

        public long getQuen_id() {
            return quen_id;
        }

        public String getQuen_name() {
            return quen_name;
        }
    }
}
