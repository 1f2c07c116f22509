/* Stand-in for TUIKit (not served here): loads the friend requests for a screen, answers them and
   marks them read. */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.INewFriendActivity;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import java.util.ArrayList;
import java.util.List;

public class NewFriendPresenter {
    private static final String TAG = "NewFriendPresenter";
    private static final String MODULE = "TUIContact";

    private INewFriendActivity friendActivity;

    public void setFriendActivity(INewFriendActivity friendActivity) {
        this.friendActivity = friendActivity;
    }

    /**
     * Loads the requests and hands them to the screen, newest first. A failed load hands over an
     * empty list.
     */
    public void loadFriendApplicationList() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                List<FriendApplicationBean> beans = new ArrayList<>();
                if (result != null && result.getFriendApplicationList() != null) {
                    for (V2TIMFriendApplication application : result.getFriendApplicationList()) {
                        beans.add(FriendApplicationBean.from(application));
                    }
                }
                beans.sort((a, b) -> Long.compare(b.getAddTime(), a.getAddTime()));
                deliver(beans);
            }

            @Override
            public void onError(int code, String desc) {
                TUIContactLog.e(TAG, "getFriendApplicationList error " + code + " " + desc);
                deliver(new ArrayList<>());
            }
        });
    }

    private void deliver(List<FriendApplicationBean> beans) {
        if (friendActivity != null) {
            friendActivity.onDataSourceChanged(beans);
        }
    }

    public void setFriendApplicationListAllRead(IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    /**
     * Accepts a received request and adds the requester as a friend; the list is then reloaded.
     */
    public void acceptFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        V2TIMFriendApplication application = bean.getFriendApplication();
        if (application == null) {
            if (callback != null) {
                callback.onError(MODULE, -1, "the request is no longer available");
            }
            return;
        }
        V2TIMManager.getFriendshipManager().acceptFriendApplication(application,
                V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD,
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                        loadFriendApplicationList();
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                });
    }
}
