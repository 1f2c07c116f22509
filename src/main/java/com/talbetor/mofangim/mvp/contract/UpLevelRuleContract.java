/*
 * Pairs a parameterless rule request with a View callback that receives the rules as a
 * String-to-String map.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

import java.util.Map;

public interface UpLevelRuleContract {

    interface Presenter {
        void getData();
    }

    interface View extends IBaseView {
        void getRuleSuccess(Map<String,String> map);
    }
}
