package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.VersionResult;

public interface AboutContract {
    interface Presenter {
        void getVersion();

        void getRule();
    }

    interface View extends IBaseView {
        void getVersion(VersionResult result);

        /**
         * Receives the rules text (the "text1" entry of the server's answer).
         */
        void getRuleSuccess(String data);
    }
}
