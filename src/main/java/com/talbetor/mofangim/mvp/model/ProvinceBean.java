package com.talbetor.mofangim.mvp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the address picker, read from res/raw/address.json as
 * {"id", "name", "city": [{"id", "name"}]}. The picker shows its name.
 */
public class ProvinceBean implements IPickerViewData {

    private String id;
    private String name;
    private List<CityBean> city;

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
