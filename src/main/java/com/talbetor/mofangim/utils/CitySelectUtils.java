/*
 * Parses a province and city list from a raw JSON resource and fills two parallel lists in which
 * index i of the city list holds the cities of province i. These lists drive a two-level picker
 * wheel. Confirming a choice writes the text to a TextView, stores the ids and city name in public
 * fields and calls the registered listener. One shared instance holds the context, the lists and
 * the last selection. getCityData must run before showDialo because it sets the context that
 * reading and building need, and a listener must be set before the user confirms.
 */
package com.talbetor.mofangim.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CityBean;
import com.talbetor.mofangim.mvp.model.ProvinceBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CitySelectUtils {

    /**
     * The ids and the address text stay empty strings until the user confirms a selection.
     */
    public String provinceId = "";
    public String cityId = "";
    public String areaId = "";
    public OptionsPickerView pvOptions;
    public String address_id;
    public String address = "";
    public String city = "";
    public String area = "";

    public SelectAddressListener selectAddressListener;

    public void setSelectAddressListener(SelectAddressListener selectAddressListener) {
        this.selectAddressListener = selectAddressListener;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private static class CitySelectUtilsHolder {
        private static final CitySelectUtils sInstance = new CitySelectUtils();
    }

    /**
     * Callers share this one instance, so a selection made on one screen is visible through the
     * getters on another.
     */
    public static CitySelectUtils getInstance() {
        return CitySelectUtils.CitySelectUtilsHolder.sInstance;
    }

    /**
     * Only getCityData sets the context, and both readRawFile and the picker builder read it, so
     * they need getCityData to run first.
     */
    private Context context;

    public void getCityData(Context context, ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<CityBean>> options2Items, TextView
            select_area_people_register) {
        // The caller's lists are kept by reference and filled in place by cityData, so the caller
        // sees the parsed data. Passing the same lists again appends every province a second time.
        this.context = context;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        cityData(select_area_people_register);
    }

    /**
     * 省份列表
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * 地区列表
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();

    /**
     * 初始化城市选择器
     */
    public void cityData(TextView textView) {
        // readRawFile returns an empty string if the resource cannot be read.
        String citysStr = readRawFile();
        Gson gson = new Gson();
        ArrayList<ProvinceBean> options1ItemsData = gson.fromJson(citysStr, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());
        for (ProvinceBean item : options1ItemsData) {
            // Each province is copied with only its id and name. Its cities go into the parallel
            // list at the same index, so province 2's cities are options2Items.get(2).
            options1Items.add(new ProvinceBean(item.getId(), item.getName()));
            List<CityBean> cityOptions = item.getCity();
            ArrayList<CityBean> CityOptions1 = new ArrayList<>();
            ArrayList<String> x = new ArrayList<>();
            for (CityBean ses : cityOptions) {
                CityOptions1.add(new CityBean(ses.getId(), ses.getName()));
            }
            options2Items.add(CityOptions1);
        }
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The text is the province and city names, each followed by a space, for example
                // "A B " with a trailing space.
                String text = options1Items.get(options1).getPickerViewText() + " " +
                        options2Items.get(options1).get(options2).getPickerViewText() + " ";
                provinceId = options1Items.get(options1).getId();
                cityId = options2Items.get(options1).get(options2).getId();
                setProvinceId(options1Items.get(options1).getId());
                setCityId(options2Items.get(options1).get(options2).getId());
                // Only the city name is stored; area and areaId are not changed by a selection.
                setCity(options2Items.get(options1).get(options2).getName());
                setAddress(text);
                textView.setText(text);
                // The listener is called without a null check, so it has to be registered before
                // any selection is confirmed.
                CitySelectUtils.this.selectAddressListener.listener(text);
            }
        }).setTitleText("居住地").setDividerColor(context.getResources().getColor(R.color.transparent))
                .setTextColorCenter(context.getResources().getColor(R.color.black1)).setTextColorOut(context.getResources().getColor(R.color
                        .black6))
                .setCancelColor(context.getResources().getColor(R.color.black7)).setContentTextSize(17)
                .build();
        // Only two levels are supplied, so the third index passed to onOptionsSelect is not used.
        pvOptions.setPicker(options1Items, options2Items);
        // The wheel opens on the first province and its first city.
        pvOptions.setSelectOptions(0, 0, 0);
    }

    public interface SelectAddressListener {
        void listener(String text);
    }

    /**
     * The buffer is sized by available() and filled by a single read, then decoded with the
     * platform default charset. A read failure gives an empty string, and errors on close are
     * ignored.
     */
    public String readRawFile() {
        Resources resources = context.getResources();
        InputStream is = null;
        try {
            is = resources.openRawResource(R.raw.address);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException e) {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
        }
        return "";
    }

    public void showDialo() {
        // This relies on cityData having built pvOptions already.
        pvOptions.show();
    }
}
