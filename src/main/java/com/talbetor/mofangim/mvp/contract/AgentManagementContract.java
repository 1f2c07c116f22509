/*
 * Declares the presenter and view halves for managing agent seats. The requests add a seat by
 * phone, add one by code with a remark, list the seats, change a seat's settings, upload an image,
 * load the user's own profile and end a community session. Each Presenter request has a View
 * callback that receives its result.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.AddAgentBean;
import com.talbetor.mofangim.mvp.model.AgentListBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;

import java.util.List;

import okhttp3.MultipartBody;

public interface AgentManagementContract {
    interface Presenter {
        void getAddAgent(String phone);

        void getAgentList();

        void settingAgentData(String userId, String is_save, String type);

        void uploadImage(MultipartBody.Part part);

        void getAddAgentBaizhu(String code, String remark);

        void getData();

        /**
         * Only communityId is sent; im_id comes back with the result.
         */
        void getEndSession(String communityId, String im_id);
    }

    interface View extends IBaseView {
        void getAddAgent(AddAgentBean result);

        /**
         * Each AgentListBean carries the seat's IM id and login link.
         */
        void getAgentList(List<AgentListBean> list);

        void getSettingAgentData(Object result);

        void uploadImage(UploadImage result);

        void getAddAgentBaizhu(Object result);

        void getData(PersonalDataResult result);

        /**
         * The im_id argument is the value given to getEndSession.
         */
        void getEndSession(Object result, String im_id);
    }
}
