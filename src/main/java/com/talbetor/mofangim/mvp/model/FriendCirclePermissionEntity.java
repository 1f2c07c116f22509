package com.talbetor.mofangim.mvp.model;

import java.util.Collections;
import java.util.List;

/**
 * A page of the friend-circle permission list: the users on it, each with the id of their entry.
 */
public class FriendCirclePermissionEntity {

    private List<Item> data;

    /**
     * The users as received; never null (a missing list reads as empty).
     */
    public List<Item> getData() {
        return data == null ? Collections.emptyList() : data;
    }

    public static class Item {
        private int id;
        private String nickname;
        private String avatar;

        /** The entry id that remove takes. */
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
}
