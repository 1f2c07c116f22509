package com.talbetor.mofangim.mvp.model;

import java.io.Serializable;

/**
 * A province or a city of the region pickers (both come back in this shape). check is the
 * selection state of the picker lists and is not part of the server reply.
 */
public class CityBeanResult implements Serializable {

    private int id;
    private String name;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
