/*
 * Pairs a points list request selected by an int type and delivered as PointBean with a VIP
 * redemption by id whose success arrives as a message string.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.PointBean;

public interface PointContract {
    interface Presenter {
        void getData(int type);

        void redemptionVip(int id);
    }

    interface View extends IBaseView {
        void getPointList(PointBean result);

        void redemptionVipSuccess(String message);
    }
}
