package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface AddMemberContract {
    interface Presenter {
        void getInviteMember(String inviteCode, String userId);

        void getDeleteLabel(String im_id, String labelId, int status);
    }

    interface View extends IBaseView {
        void getInviteMember(Object result);

        /**
         * Receives the label details returned after the contact's label is changed.
         */
        void getDeleteLabel(Object result);
    }
}
