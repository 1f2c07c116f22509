/*
 * Pairs a parameterless Presenter request with a View callback that receives the messages as a
 * List of WechatMsgData.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.WechatMsgData;

import java.util.List;

public interface WeChatMsgContract {

    interface Presenter {
        void getWechatMsgList();
    }

    interface View extends IBaseView {
        void getWechatMsgList(List<WechatMsgData> list);
    }
}
