package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.FriendCirclePermissionEntity;

public interface FriendCirclePermissionListContract {
    interface Presenter {
        void getList(int pageNum, int pageSize);

        /**
         * position comes back through removeSuccess so the view can drop that row.
         */
        void remove(int permissionId, int type, int position);
    }

    interface View extends IBaseView {
        void getDataSuccess(FriendCirclePermissionEntity data);

        void removeSuccess(int position);
    }
}
