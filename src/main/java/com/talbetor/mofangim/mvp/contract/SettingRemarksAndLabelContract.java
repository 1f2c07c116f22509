/*
 * Pairs a remark setter for a toUserId and a label setter carrying an int groupId with View
 * callbacks that each receive an untyped Object reply.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface SettingRemarksAndLabelContract {

    interface Presenter {
        void setRemarks(String toUserId, String remark);

        void setLabel(String label, String userId, int groupId);
    }

    interface View extends IBaseView {

        void setRemarks(Object result);

        void setLabel(Object result);
    }
}
