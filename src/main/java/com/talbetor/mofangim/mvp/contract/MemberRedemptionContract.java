/*
 * Declares the member redemption screen's contract: each Presenter request (load data, redeem by
 * mobile, fetch rules for a mode) answers through its matching View success callback.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.MemberRedemptionEntity;

public interface MemberRedemptionContract {
    interface View extends IBaseView {
        void getDataSuccess(MemberRedemptionEntity entity);

        void redemptionMemberSuccess(String msg);

        void getRuleSuccess(String msg ,int mode);
    }

    interface Presenter {
        void getMemberData();

        void redemptionMember(String mobile);

        void getRule(int mode);
    }
}
