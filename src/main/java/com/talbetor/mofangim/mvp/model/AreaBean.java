package com.talbetor.mofangim.mvp.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A district, the third level of the address picker below CityBean. The picker shows its name.
 */
public class AreaBean implements IPickerViewData {

    private String id;
    private String name;

    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
