/*
 * Pairs a parameterless request with a View callback that receives a PersonalDataResult, the same
 * result type MainContract's and SafeSettingContract's views get.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;

public interface PersonalDataContract {

    interface Presenter {
        void getData();
    }

    interface View extends IBaseView {
        void getData(PersonalDataResult result);
    }
}
