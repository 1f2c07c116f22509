/*
 * Creates a label from its text for the given activityId and passes the raw reply to the view.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface CreateLabelContract {
    interface Presenter {
        void getCreateLabel(String content, String activityId);
    }

    interface View extends IBaseView {
        void getCreateLabel(Object result);
    }
}
