/* Stand-in for TUIKit (not served here): changes a group's data and the user's own data in it. */
package com.tencent.qcloud.tuikit.tuigroup.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;

import java.util.HashMap;

public class GroupInfoProvider {
    private static final String TAG = "GroupInfoProvider";
    private static final String MODULE = "TUIGroup";
    /** modifyGroupInfo type: the value is the new group name. */
    public static final int MODIFY_GROUP_NAME = 1;
    /** Custom member key that holds the user's remark for the group. */
    private static final String REMARK_KEY = "beizhu";

    /**
     * Changes one value of the group; type MODIFY_GROUP_NAME is the only kind there is.
     */
    public void modifyGroupInfo(GroupInfo groupInfo, Object value, int type, IUIKitCallback callback) {
        if (type != MODIFY_GROUP_NAME) {
            fail(callback, -1, "unsupported group info type " + type);
            return;
        }
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupInfo.getId());
        info.setGroupName(String.valueOf(value));
        V2TIMManager.getGroupManager().setGroupInfo(info, callbackOf(callback, "modifyGroupInfo"));
    }

    /** Sets the user's name card in the group. */
    public void modifyMyGroupNickname(GroupInfo groupInfo, String nickname, IUIKitCallback callback) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.setUserID(V2TIMManager.getInstance().getLoginUser());
        info.setNameCard(nickname);
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupInfo.getId(), info,
                callbackOf(callback, "modifyMyGroupNickname"));
    }

    /** Stores the user's remark for the group in the user's custom member data. */
    public void modifyMyGroupRemark(GroupInfo groupInfo, String remark, IUIKitCallback callback) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.setUserID(V2TIMManager.getInstance().getLoginUser());
        HashMap<String, byte[]> customInfo = new HashMap<>();
        customInfo.put(REMARK_KEY, remark == null ? new byte[0] : remark.getBytes());
        info.setCustomInfo(customInfo);
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupInfo.getId(), info,
                callbackOf(callback, "modifyMyGroupRemark"));
    }

    @SuppressWarnings("unchecked")
    private static V2TIMCallback callbackOf(IUIKitCallback callback, String action) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIGroupLog.e(TAG, action + " error " + code + " " + desc);
                fail(callback, code, desc);
            }
        };
    }

    private static void fail(IUIKitCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(MODULE, code, desc);
        }
    }
}
