/*
 * Pairs a Presenter request for a registration link, keyed by type and language strings, with a
 * View success callback carrying an InviteFriendResult.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.InviteFriendResult;

public interface InviteFriendContract {

    interface Presenter {
        void getRegisterLink(String type, String language);
    }

    interface View extends IBaseView {
        void getRegisterLinkSuccess(InviteFriendResult inviteFriendResult);
    }
}
