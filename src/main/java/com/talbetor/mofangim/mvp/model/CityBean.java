package com.talbetor.mofangim.mvp.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A city of the address picker, read from res/raw/address.json as {"id", "name"} inside its
 * province. The picker shows its name.
 */
public class CityBean implements IPickerViewData {

    private String id;
    private String name;

    public CityBean(String id, String name) {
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
