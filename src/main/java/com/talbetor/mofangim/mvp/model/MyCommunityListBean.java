package com.talbetor.mofangim.mvp.model;

import java.io.Serializable;

/**
 * A community the user created or joined. status is "0" under review, "1" approved, "2" rejected;
 * shenfen is the user's role in it (1 = owner). choosed is only the selection state of the
 * community picker and is not sent by the server. Serializable because selections travel in
 * Bundles.
 */
public class MyCommunityListBean implements Serializable {

    private int id;
    private String name;
    private String content;
    private String status;
    private int shenfen;
    private boolean choosed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public int getShenfen() {
        return shenfen;
    }

    public void setShenfen(int shenfen) {
        this.shenfen = shenfen;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
