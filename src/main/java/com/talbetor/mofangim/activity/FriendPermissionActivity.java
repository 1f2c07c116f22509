/*
 * A menu screen with no data of its own. initView inflates the binding, sets it as the content
 * view and sets the toolbar title. initViewEvents then wires the back arrow to finish and the two
 * rows to open AddMeTypeActivity and BlackListActivity through goToActivity. initViewEvents reads
 * binding, so it needs initView to have run first.
 */
package com.talbetor.mofangim.activity;

import com.talbetor.commonhttp.activity.BlackListActivity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityFriendPermissionBinding;
import com.talbetor.mofangim.mvp.contract.EmptyContract;
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter;

/**
 * 朋友权限：entries to the ways others may add the user and to the contact blacklist.
 */
public class FriendPermissionActivity extends BaseMvpActivity<EmptyPresenter> implements EmptyContract.View {

    /**
     * Null until initView assigns it; every other method reads it.
     */
    private ActivityFriendPermissionBinding binding;

    @Override
    protected void initView() {
        // The content view comes from this binding, not from getLayoutResId, which returns 0.
        binding = ActivityFriendPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.toolbarTitle.setText(R.string.friend_permission_title);
    }

    @Override
    protected void initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener(v -> finish());
        binding.llAddMeType.setOnClickListener(v -> goToActivity(AddMeTypeActivity.class));
        binding.llBlackList.setOnClickListener(v -> goToActivity(BlackListActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }
}
