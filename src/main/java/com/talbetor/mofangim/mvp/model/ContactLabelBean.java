package com.talbetor.mofangim.mvp.model;

import java.io.Serializable;

/**
 * A contact label (friend group): its id, name, member count and the members' user ids joined
 * with commas, e.g. "12,15". choosed is the selection state of the label lists and is not part of
 * the server reply.
 */
public class ContactLabelBean implements Serializable {

    private int id;
    private String name;
    private int count;
    private String friends_id;
    private boolean choosed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getFriends_id() {
        return friends_id;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
