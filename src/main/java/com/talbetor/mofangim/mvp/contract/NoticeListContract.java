/*
 * Pairs a paged notice list with a per-notice info request; the info reply carries only an int
 * type, the same kind of value the request took.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.NoticeListResult;

public interface NoticeListContract {

    interface Presenter {
        //通知列表
        void getNoticeList(int page);

        //通知相关信息
        void getNoticeInfo(int type, long receiveId);
    }

    interface View extends IBaseView {
        void getNoticeList(NoticeListResult result);

        void getNoticeInfoSuccess(int type);
    }
}
