package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.WeChatMsgContract;
import com.talbetor.mofangim.mvp.model.WechatMsgData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the unread friend-circle messages in one request. A failure reaches the view as onFail.
 */
public class WeChatMsgPresenter extends BasePresenter<WeChatMsgContract.View> implements WeChatMsgContract.Presenter {

    @Override
    public void getWechatMsgList() {
        addSubscribe(create(ApiService.class).getCircleUnReadList(), new BaseObserver<List<WechatMsgData>>() {
            @Override
            protected void onSuccess(List<WechatMsgData> data, String msg) {
                // A missing list is handed on as an empty one.
                if (isViewAttached()) {
                    getView().getWechatMsgList(data == null ? new ArrayList<>() : data);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }

            @Override
            protected void onHttpError() {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        });
    }
}
