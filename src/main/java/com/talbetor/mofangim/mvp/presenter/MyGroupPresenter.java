/*
 * Presenter for the groups screen. It combines a server request for the user's groups with a
 * member search that runs through the IM SDK's group manager instead of ApiService. The search
 * builds a V2TIMGroupMemberSearchParam for one keyword in one group and flattens every returned
 * member list. It drops members whose user IDs are in excludeList and converts the rest to
 * GroupMemberInfo. searchMemberSuccess is the only outlet for the search: an empty keyword, a
 * successful search and an SDK error all end there with a list, which may be empty.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.MyGroupContract;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGroupPresenter extends BasePresenter<MyGroupContract.View> implements MyGroupContract.Presenter {

    @Override
    public void getData() {
        // Loads the user's groups from the server. A failure shows the server's message as a toast
        // before onFail, and the list is delivered only if the view is still attached.
        addSubscribe(create(ApiService.class).getMyGroup(), new BaseObserver<List<MyGroupBean>>() {

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<MyGroupBean> myGroupBeans, String msg) {

                if (isViewAttached()) {
                    getView().getData(myGroupBeans);
                }
            }

            @Override
            protected void onHttpError() {

                getView().onFail();
            }

            @Override
            protected void onStart() {
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();

                getView().hideLoading();
            }

        });
    }

    @Override
    public void searchMember(String groupId, String keyword, List<String> excludeList) {
        // A single result list is created up front and returned on every exit path. The SDK
        // callbacks fill and return this same instance.
        List<GroupMemberInfo> groupMemberInfos=new ArrayList<>();
        // A null or empty keyword returns an empty list at once without calling the SDK. A search
        // with no keyword is never sent.
        if(keyword==null||keyword.isEmpty()){
            getView().searchMemberSuccess(groupMemberInfos);
            return;
        }
        // The search parameter takes lists, so the one keyword and the one groupId are each
        // wrapped in a single-element list.
        List<String> keywordList = new ArrayList<String>() {{
            add(keyword);
        }};

        // 群 ID 列表
        List<String> groupIDList = new ArrayList<String>() {{
            add(groupId);
        }};

        // 群成员搜索参数初始化
        V2TIMGroupMemberSearchParam searchParam = new V2TIMGroupMemberSearchParam();

        searchParam.setKeywordList(keywordList); // 搜索关键字
        searchParam.setGroupIDList(groupIDList); // 群 ID 列表
        // A member matches if the keyword appears in their nickname, group name card or remark.
        searchParam.setSearchMemberNickName(true);
        searchParam.setSearchMemberNameCard(true);
        searchParam.setSearchMemberRemark(true);

        // 搜索群成员
        V2TIMManager.getGroupManager().searchGroupMembers(searchParam, new V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>>() {
            @Override
            public void onSuccess(HashMap<String, List<V2TIMGroupMemberFullInfo>> v2TIMGroupMemberFullInfoListMap) {
                // A null map is treated as no matches, and the empty list is still delivered
                // below. Otherwise every entry's members are merged into one flat result.
                if (v2TIMGroupMemberFullInfoListMap!=null){
                    for (Map.Entry<String, List<V2TIMGroupMemberFullInfo>> entry : v2TIMGroupMemberFullInfoListMap.entrySet()) {
                        for(V2TIMGroupMemberFullInfo memberFullInfo:entry.getValue()){
                            // A null or empty excludeList disables filtering. For example, with
                            // excludeList ["u1"] and hits u1 and u2, only u2 is kept.
                            if (excludeList != null && !excludeList.isEmpty()) {
                                if (excludeList.contains(memberFullInfo.getUserID())) {
                                    continue;
                                }
                            }
                            GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                            // covertTIMGroupMemberInfo is called on a fresh GroupMemberInfo, and
                            // its return value is what gets added to the result.
                            groupMemberInfos.add(groupMemberInfo.covertTIMGroupMemberInfo(memberFullInfo));
                        }
                    }
                }
                getView().searchMemberSuccess(groupMemberInfos);
            }

            @Override
            public void onError(int code, String desc) {
                // The error code and description are dropped. The view receives the same list as
                // when nothing matched, so it cannot tell an SDK error from an empty search.
                getView().searchMemberSuccess(groupMemberInfos);
            }
        });
    }
}
