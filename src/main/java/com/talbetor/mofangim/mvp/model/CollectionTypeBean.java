package com.talbetor.mofangim.mvp.model;

/**
 * An entry of the collection type filter: the collection type code and its label.
 */
public class CollectionTypeBean {

    private final int id;
    private final String name;

    public CollectionTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
