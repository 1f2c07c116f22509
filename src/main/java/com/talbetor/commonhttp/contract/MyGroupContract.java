/*
 * View and presenter pair for a group list: getData takes no arguments, and the view receives the
 * whole list.
 */
package com.talbetor.commonhttp.contract;

import com.talbetor.commonhttp.base.IBaseView;
import com.talbetor.commonhttp.model.MyGroupBean;

import java.util.List;

public interface MyGroupContract {
    interface View extends IBaseView {
        void getData(List<MyGroupBean> list);
    }

    interface Presenter {
        void getData();
    }
}
