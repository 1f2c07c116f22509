/*
 * Holds the detail reply for one moment as a plain tree: one moment, its top-level comments, and
 * under each comment a flat list of replies. Every member is a private field with only a getter,
 * so nothing in this type changes once it is filled. The like flag and counts cannot be updated
 * through it, unlike the setters on the feed entries of MomentsList. Nesting stops at replies,
 * since SonDTO holds no list of its own.
 */
package com.talbetor.mofangim.mvp.model;

import java.util.List;

/**
 * Detail of one moment: the moment itself and its comments, each with its replies (son).
 */
public class MomentsListDetailsBean {

    private FriendscircleDTO friendscircle;
    private List<CommentsDTO> comments;

    /**
     * Returns the field as stored, with no fallback, so a null field reaches the caller unchanged.
     */
    public FriendscircleDTO getFriendscircle() {
        return friendscircle;
    }

    /**
     * Same here: no empty-list fallback like the one in FriendCirclePermissionEntity.getData.
     */
    public List<CommentsDTO> getComments() {
        return comments;
    }

    /**
     * The moment. video is "" for a text or picture post.
     */
    public static class FriendscircleDTO {
        /**
         * The moment's own id; user_id below is its author's id.
         */
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        private String address;
        private String createtime;
        private String content;
        private List<String> images;
        private String video;
        /**
         * Read-only here, as this type has no setters for the like flag or the counts.
         */
        private int is_givelike;
        private int givelike_num;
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

        public int getIs_givelike() {
            return is_givelike;
        }

        public int getGivelike_num() {
            return givelike_num;
        }

        public int getForwarding_num() {
            return forwarding_num;
        }
    }

    /**
     * A top-level comment. son holds the replies under it (never null in a reply from the
     * server; an empty list means no replies).
     */
    public static class CommentsDTO {
        /**
         * The comment's id and its author; each reply carries its own id in SonDTO.
         */
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        private String content;
        private String createtime;
        private List<SonDTO> son;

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

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<SonDTO> getSon() {
            return son;
        }

        /**
         * A reply: written by user_id/nickname, answering leader_userid/leader_nickname.
         */
        public static class SonDTO {
            /**
             * The reply's own id, separate from the id of the comment it sits under.
             */
            private int id;
            private int user_id;
            private String nickname;
            private String content;
            /**
             * Because all replies sit in one flat list under the comment, this pair names whom a
             * reply answers instead of any nesting.
             */
            private int leader_userid;
            private String leader_nickname;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public int getLeader_userid() {
                return leader_userid;
            }

            public String getLeader_nickname() {
                return leader_nickname;
            }
        }
    }
}
