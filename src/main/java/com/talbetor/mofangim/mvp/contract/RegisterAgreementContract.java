/*
 * Fetches an agreement keyed by type and language strings, the same argument pair
 * InviteFriendContract's presenter uses, and returns a RegisterAgreementResult.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.RegisterAgreementResult;

public interface RegisterAgreementContract {
    interface Presenter {
        void getData(String type, String language);
    }

    interface View extends IBaseView {
        void getData(RegisterAgreementResult result);
    }
}
