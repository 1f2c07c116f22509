/*
 * Pairs a scanned-code lookup, which sends a code string and receives a ScanDataBean, with a
 * community message count request answered as a boxed Integer.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.mofangim.base.IBaseView;

public interface MessageContract {
    interface Presenter {
        void getData(String code);

        //获取社区留言数量
        void getCommunityMessage(String messagePageType);
    }

    interface View extends IBaseView {
        void getData(ScanDataBean result);

        void getCommunityMessage(Integer count);
    }
}
