/*
 * Province loading takes no input, while getCity takes an int id; both levels come back as lists
 * of the same CityBeanResult type.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CityBeanResult;

import java.util.List;

/**
 *  地址选择契约类
 */
public interface ProvinceAndCityContract {

    interface Presenter {
        void getProvince();

        void getCity(int id);
    }

    interface View extends IBaseView {
        void getProvince(List<CityBeanResult> result);

        void getCity(List<CityBeanResult> result);
    }
}
