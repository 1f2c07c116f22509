package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MainContract;
import com.talbetor.mofangim.mvp.model.CustomFaceListResultBean;
import com.talbetor.mofangim.mvp.model.NewFriendNotificationUnreadNumBean;
import com.talbetor.mofangim.mvp.model.UnreadNumBean;
import com.talbetor.mofangim.mvp.model.VersionResult;
import com.talbetor.mofangim.mvp.model.VipDeadLineBean;
import com.talbetor.mofangim.utils.CustomFaceManager;

/**
 * Presenter for the main screen: the tab badges' counts, the update check, the VIP expiry tip and
 * the user's saved faces. These run behind the tabs, so they show no loading and a failed request
 * leaves things as they were.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /** Failures pass silently; the next start or resume asks again. */
    private abstract static class QuietObserver<T> extends BaseObserver<T> {
        @Override
        protected void onFail(int code, String msg) {
        }

        @Override
        protected void onHttpError() {
        }
    }

    /** The profile is fetched and stored by the mine tab; the main screen has no use of its own for it. */
    @Override
    public void getData() {
    }

    /** The notices' count and the waiting friend requests' count. */
    @Override
    public void getUnreadNum() {
        if (!isViewAttached()) {
            return;
        }
        addSubscribe(create(ApiService.class).getUnreadNum(), new QuietObserver<UnreadNumBean>() {
            @Override
            protected void onSuccess(UnreadNumBean data, String msg) {
                if (isViewAttached() && data != null) {
                    getView().getUnreadNumSuccess(data);
                }
            }
        });
        addSubscribe(create(ApiService.class).getNewFriendNotificationUnreadNum(), new QuietObserver<NewFriendNotificationUnreadNumBean>() {
            @Override
            protected void onSuccess(NewFriendNotificationUnreadNumBean data, String msg) {
                if (isViewAttached() && data != null) {
                    getView().getNewFriendNotificationUnreadNumSuccess(data);
                }
            }
        });
    }

    @Override
    public void getVersion() {
        if (!isViewAttached()) {
            return;
        }
        addSubscribe(create(ApiService.class).getVersion(), new QuietObserver<VersionResult>() {
            @Override
            protected void onSuccess(VersionResult data, String msg) {
                if (isViewAttached() && data != null) {
                    getView().getVersion(data);
                }
            }
        });
    }

    /** Nothing on the main screen shows the user's groups. */
    @Override
    public void getMyGroup() {
    }

    /** Nothing in the app reads this answer. */
    @Override
    public void ckhysq(String groupId) {
    }

    /** The message box's count has no badge on the main screen or its tabs. */
    @Override
    public void getMessageBoxUnread() {
    }

    /** The server answers a remind only while the user's VIP is about to run out. */
    @Override
    public void getVipDeadLineRemind() {
        if (!isViewAttached()) {
            return;
        }
        addSubscribe(create(ApiService.class).getVipDeadLineRemind(), new QuietObserver<VipDeadLineBean>() {
            @Override
            protected void onSuccess(VipDeadLineBean data, String msg) {
                VipDeadLineBean.DeadlineRemind remind = data == null ? null : data.getDeadlineRemind();
                if (isViewAttached() && remind != null && remind.getRemindMark() != null) {
                    getView().showVipDeadLineTip(remind.getRemindMark());
                }
            }
        });
    }

    /** The moments' unread count goes to AppConfig, which the find tab and its badge follow. */
    @Override
    public void getCircleNum() {
        addSubscribe(create(ApiService.class).getCircleNum(), new QuietObserver<Integer>() {
            @Override
            protected void onSuccess(Integer num, String msg) {
                AppConfig.updateFriendCircleUnreadCount(num == null ? 0 : num);
            }
        });
    }

    /** The faces saved on the server fill the chat's custom face group. */
    @Override
    public void getCustomFaceList() {
        addSubscribe(create(ApiService.class).getCustomFaceList(), new QuietObserver<CustomFaceListResultBean>() {
            @Override
            protected void onSuccess(CustomFaceListResultBean data, String msg) {
                if (data != null) {
                    CustomFaceManager.resetCustomFaceList(data.getCustomFaceList());
                }
            }
        });
    }
}
