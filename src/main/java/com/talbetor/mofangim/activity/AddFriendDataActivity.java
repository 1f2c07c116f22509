/*
 * Shows another user's profile and lets the current user send them a friend request. initData asks
 * the UserDataPresenter for the profile using the intent's "id" and "groupId" extras. The
 * presenter calls back getUserData, which fills the name, source and common-count rows and keeps
 * the bean that the click handlers read. Until that callback arrives, the label, add and
 * common-community rows return without acting. getUserGroupInfoSuccess shows or hides the
 * group-info row, a successful add request finishes the screen, and the label editor's result
 * comes back through onActivityResult with request code 1.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.util.GroupVipCheckUtil;
import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.contract.UserDataContract;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.commonhttp.model.UserGroupInfoBean;
import com.talbetor.commonhttp.presenter.UserDataPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.databinding.ActivityAddFriendBinding;

public class AddFriendDataActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.View {
    private ActivityAddFriendBinding binding;

    private UserDataBean userDataBean;

    /**
     * Group details from getUserGroupInfoSuccess; while this is null, the group-info click handler
     * returns early.
     */
    private UserGroupInfoBean.Group userGroupInfo;
    private String mid = "";
    private int tag = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initView() {
        // The binding's root becomes the content view, so every binding.* reference in this class
        // points into this inflated tree.
        binding = ActivityAddFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.head.toolbar);
        binding.head.toolbarTitle.setText("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.head.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pre-fills the request message with a fixed prefix plus the stored name; with no stored
        // name, the "" default leaves only the prefix.
        binding.addEdit.setText("我是-" + SPUtils.get(this, "name", ""));

    }

    @Override
    protected void initViewEvents() {
        binding.llLabel.setOnClickListener(v -> {

            if (userDataBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The editor gets the current remark as its starting text, or the nickname when the
            // remark is empty; request code 1 is matched in onActivityResult.
            bundle.putString("remarks", TextUtils.isEmpty(userDataBean.getNowname()) ? userDataBean.getNickname() : userDataBean.getNowname());
            bundle.putString("uid", userDataBean.getId() + "");
            bundle.putSerializable("label", userDataBean.getTags());
            bundle.putBoolean("isAddLabel", false);
            startActivityForResult(SettingBeizhuAndLableActivity.class, bundle, 1);
        });

        binding.tvAddFriends.setOnClickListener(v -> {
            try {
                // Sends the target id, the typed message and the profile's source value; any
                // exception raised while building the call is printed and the click is otherwise
                // ignored.
                if (userDataBean != null) {
                    presenter.getAddFriend(userDataBean.getId() + "", binding.addEdit.getText().toString(),
                            userDataBean.getFrom());
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        });

        binding.llGroupInfo.setOnClickListener(v -> {
            if (userGroupInfo == null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable("userGroupInfo", userGroupInfo);
            startActivity(UserGroupInfoActivity.class, bundle);
        });

        binding.llCommonGroupCount.setOnClickListener(v -> {
            // The VIP check gates the common-group list; when it fails, nothing further happens.
            if (!GroupVipCheckUtil.checkVip(this)) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", userDataBean);
            startActivity(CommonGroupActivityOne.class, bundle);
        });

        binding.llCommonCommunityCount.setOnClickListener(v -> {
            if (userDataBean == null) return;
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userDataBean.getId());
            startActivity(CommunityCommonListActivity.class, bundle);
        });

    }


    @Override
    public void showLoading() {
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public UserDataPresenter createPresenter() {
        return new UserDataPresenter();
    }


    @Override
    protected void initData() {
        // Either extra may be absent, in which case getStringExtra passes null to the presenter.
        presenter.getUserData(getIntent().getStringExtra("id"), getIntent().getStringExtra("groupId"));
    }

    @Override
    public void getUserData(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        binding.tvRemarks.setText(userDataBean.getNickname());
        binding.tvFriendSource.setText(this.userDataBean.getResourceText());
        // Both count rows use the same format string with a single numeric argument.
        binding.tvCommonGroupCount.setText(getString(R.string.common_count_suffix, this.userDataBean.getCommon_group_num()));
        binding.tvCommonCommunityCount.setText(getString(R.string.common_count_suffix, this.userDataBean.getCommonCommunityCount()));

        GlideUtils.load(mContext, CommonUtils.getAvatar(userDataBean.getAvatar()), binding.ivHeadImage, new RequestOptions());
        mid = userDataBean.getMf_id() + "";
    }

    @Override
    public void getUserBeizhu(Object o) {
    }


    @Override
    public void getAddFriend(Object o) {
        // Finishing is posted to the UI thread, so this callback may arrive on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });

    }

    @Override
    public void getUserGroupInfoSuccess(UserGroupInfoBean userGroupInfo) {
        // A null response, or one without a group, hides the row and leaves any earlier
        // userGroupInfo in place.
        if (userGroupInfo == null || userGroupInfo.getGroup() == null) {
            binding.llGroupInfo.setVisibility(View.GONE);
            return;
        }
        this.userGroupInfo = userGroupInfo.getGroup();
        binding.llGroupInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog after the base failure handling, so a failed request does not
        // leave the spinner on screen.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the editor returns no intent, the method exits early and the current label text
        // stays.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1:
                // Request 1 is the label editor; its "name" extra replaces the label row's text.
                Bundle extras = data.getExtras();
                String name = extras.getString("name");
                binding.tvLabel.setText(name);
                break;

        }

    }


}
