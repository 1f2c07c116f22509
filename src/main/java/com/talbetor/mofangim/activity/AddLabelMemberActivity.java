/*
 * Lets the user pick contacts for a label, then either create or update it depending on the "tag"
 * extra. A TUIKit ContactPresenter drives the contact list, with the logged-in user and any
 * "selectedList" ids handed over as already selected. Each selection change adds or removes a
 * GroupMemberInfo in mMembers. The search row opens a separate picker under request code 2, and
 * its chosen ids and bean are merged back into the list and mMembers. For creation, the add button
 * opens SaveLabelActivity under request code 1, whose result closes this screen. For an update, it
 * sends the joined account ids to AddMemberPresenter and finishes when getDeleteLabel reports
 * back.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.BigBinder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.AddMemberContract;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.mofangim.mvp.presenter.AddMemberPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactAdapter;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签成员
 */
public class AddLabelMemberActivity extends BaseMvpActivity<AddMemberPresenter> implements AddMemberContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.group_create_member_list)
    ContactListView mContactListView;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.add_tv)
    TextView addTv;

    private ContactPresenter mPresenter;
    /**
     * Members chosen so far, in selection order; passed as a Serializable list to the save screen
     * and joined into a comma string for the update request.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Mode string from the intent. The caller must supply it, because toCreateGroupChat calls
     * equals on it to pick create, update or community handling.
     */
    private String tag;
    private MyCommunityListBean myCommunityListBean;
    private ContactItemBean contactItemBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_contact_label_member;
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The TUIKit presenter and the list view are linked to each other before loadDataSource
        // runs, so the load has a presenter to work through.
        mPresenter = new ContactPresenter();
        mPresenter.setFriendListListener();
        mContactListView.setPresenter(mPresenter);
        mPresenter.setContactListView(mContactListView);

        // The logged-in user is always in this list, together with any ids passed as
        // "selectedList", and the whole list is handed to the view as already selected.
        ArrayList<String> users = new ArrayList<>();
        users.add(TUILogin.getLoginUser());

        List<String> already = getIntent().getStringArrayListExtra("selectedList");
        if (null != already) {
            users.addAll(already);
        }

        mContactListView.setAlreadySelectedList(users);
        mContactListView.loadDataSource(1);
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contactItemBean, boolean isSelected) {
                if (isSelected)
                {
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setAccount(contactItemBean.getId());
                    info.setNickName(contactItemBean.getNickName());
                    info.setIconUrl(contactItemBean.getAvatarUrl());
                    mMembers.add(info);
                }
                else {
                    // Walks backwards, so removing index i does not shift entries still to be
                    // checked; every entry whose account matches is removed, including duplicates.
                    for (int i = mMembers.size() - 1; i >= 0; --i) {
                        if (mMembers.get(i).getAccount().equals(contactItemBean.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public AddMemberPresenter createPresenter() {
        return new AddMemberPresenter();
    }

    @OnClick({R.id.ll_search, R.id.add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                toCreateGroupChat();
                break;
            case R.id.ll_search:
                // Only the account ids of the current members are sent as "alreadySelected". The
                // adapter's full contact list travels as JSON bytes inside a BigBinder, and
                // request code 2 brings the picker's answer back to onActivityResult.
                List<String> selectedList = new ArrayList<>();
                for (int i = 0; i < mMembers.size(); i++) {
                    selectedList.add(mMembers.get(i).getAccount());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("alreadySelected", (Serializable) selectedList);
                bundle.putBinder("bytes", new BigBinder(GsonUtil.GsonString(mContactListView.getAdapter().getmData()).getBytes()));
                TUICore.startActivity(this, "SearchSelectContactActivityOne",
                        bundle, 2);

                break;
        }

    }

    private void toCreateGroupChat() {
        // With no members chosen, a toast is shown and nothing is opened or sent.
        if (mMembers.size() == 0) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.tips_empty_group_member));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("groupMemberIdList", mMembers);
        if (tag.equals(Constants.CREATE_LABEL)) {//新建标签
            startActivityForResult(SaveLabelActivity.class, bundle,1);
        } else if (tag.equals(Constants.SETTING_LABEL)) {//修改标签
            // Builds the comma-joined id list; for accounts a and b the buffer holds "a,b," and
            // the substring drops the last character to give "a,b".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mMembers.size(); i++) {
                stringBuffer.append(mMembers.get(i).getAccount() + ",");
            }
            if (stringBuffer.length() > 0) {
                String s = stringBuffer.substring(0, stringBuffer.length() - 1);
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // Sends the label id from the intent, the joined ids and 0; the loading dialog
                // opened just above is closed in getDeleteLabel or onFail.
                presenter.getDeleteLabel(getIntent().getStringExtra("id"), s, 0);
            }
        } else if (tag.equals(Constants.ADD_COMMUNITY)) {//添加群组

        }
    }

    @Override
    public void getDeleteLabel(Object o) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void getInviteMember(Object o) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        switch (requestCode){
            // Request 1 means the label was saved, so this screen closes as well.
            case 1://保存标签
                finish();
                break;
            case 2://选择人员

                Bundle extras = data.getExtras();
                ArrayList<String> alreadySelected = new ArrayList<>();
                ArrayList<String> stringArrayList = (ArrayList<String>) extras.getSerializable("alreadySelected");
                // Marks each returned id as selected in the adapter's backing list, then refreshes
                // once. The j < getItemCount check skips source entries beyond what the adapter
                // reports, and an empty or missing list leaves the adapter untouched.
                if (stringArrayList != null && !stringArrayList.isEmpty()) {
                    ContactAdapter adapter = mContactListView.getAdapter();
                    List<ContactItemBean> source = adapter.getmData();
                    if (source != null && !source.isEmpty()) {
                        for (String item : stringArrayList) {
                            for (int j = 0; j < source.size(); j++) {
                                ContactItemBean contactBean = source.get(j);
                                if (contactBean.getId().equals(item)) {
                                    if (j < adapter.getItemCount()) {
                                        contactBean.setSelected(true);
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                // The picker may also return one chosen contact as "selectedBean". If it does,
                // that contact is appended to mMembers as a new GroupMemberInfo; if it does not,
                // the method returns here.
                contactItemBean = (ContactItemBean) extras.getSerializable("selectedBean");
                if (contactItemBean == null) {
                    return;
                }
                GroupMemberInfo info = new GroupMemberInfo();
                info.setAccount(contactItemBean.getId());
                info.setNickName(contactItemBean.getNickName());
                info.setIconUrl(contactItemBean.getAvatarUrl());
                mMembers.add(info);

                break;
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity from its
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

}
