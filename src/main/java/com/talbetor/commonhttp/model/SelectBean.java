/*
 * Holds one selection flag, false until set; its setter returns this for chaining.
 */
package com.talbetor.commonhttp.model;

public class SelectBean{

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public SelectBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
