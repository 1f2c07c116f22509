package com.talbetor.mofangim.mvp.model;

/**
 * One row of the "mine" menu: a label and the drawable resource id of its icon.
 */
public class PersonalMenu {

    private final String name;
    private final int image;

    public PersonalMenu(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
