/*
 * Joins an IM group named by the "group_id" intent extra. initData first shows the raw id as the
 * name and icon, then asks the IM SDK's group manager for that group's info. A good answer goes to
 * showGroup, which stores it in groupInfo, fills in the real name and face URL, and only then
 * enables the apply button. joinGroup disables the button, sends the join request and, on success,
 * opens the group chat and closes this screen. On failure it re-enables the button so the user can
 * retry. Both callbacks first check isFinishing, because an answer can arrive after the screen has
 * closed.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;

import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityJoinGroupBinding;
import com.talbetor.mofangim.mvp.contract.EmptyContract;
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

import java.util.Collections;
import java.util.List;

/**
 * 加入群聊：显示群头像和群名，申请加入后进入群聊。The group comes from the "group_id" extra.
 */
public class JoinGroupActivity extends BaseMvpActivity<EmptyPresenter> implements EmptyContract.View {

    private ActivityJoinGroupBinding binding;
    private String groupId;
    /**
     * Set only by showGroup. joinGroup reads it for the chat's name and group type.
     */
    private V2TIMGroupInfo groupInfo;

    @Override
    protected int getLayoutResId() {
        // The content view comes from the binding inflated in initView.
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityJoinGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarTitle.setText(R.string.join_group_title);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.sureTv.setText(R.string.join_group_apply);
        // Stays disabled until showGroup runs, so no join can be sent for a group whose lookup
        // failed.
        binding.sureTv.setEnabled(false);
    }

    @Override
    protected void initViewEvents() {
        binding.sureTv.setOnClickListener(v -> joinGroup());
    }

    @Override
    protected void initData() {
        groupId = getIntent().getStringExtra("group_id");
        // A missing or empty id closes the screen before any SDK call is made.
        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        // Placeholder text and icon while the lookup runs; showGroup replaces them.
        binding.tvGroupName.setText(groupId);
        binding.groupIcon.setConversation(groupId, true, null);
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        // Only one id was requested, so only the first result is checked. A
                        // non-zero result code for it is reported as the group not being found.
                        if (isFinishing() || results == null || results.isEmpty()
                                || results.get(0).getResultCode() != 0) {
                            ToastUtils.showToast(mContext, getString(R.string.join_group_not_found));
                            return;
                        }
                        showGroup(results.get(0).getGroupInfo());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // No toast once the screen is closing.
                        if (!isFinishing()) {
                            ToastUtils.showToast(mContext, desc);
                        }
                    }
                });
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    private void showGroup(V2TIMGroupInfo info) {
        groupInfo = info;
        // An empty group name keeps the id that initData already put in the field.
        if (!TextUtils.isEmpty(info.getGroupName())) {
            binding.tvGroupName.setText(info.getGroupName());
        }
        binding.groupIcon.setConversation(groupId, true, info.getFaceUrl());
        binding.sureTv.setEnabled(true);
    }

    /**
     * A successful join opens the group chat in place of this screen.
     */
    private void joinGroup() {
        // Blocks a second request while one is pending; onError turns the button back on.
        binding.sureTv.setEnabled(false);
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast(mContext, getString(R.string.join_group_success));
                // If no group info is stored, the id stands in for the name and GROUP_TYPE_PUBLIC
                // for the type.
                String name = groupInfo == null ? groupId : groupInfo.getGroupName();
                String type = groupInfo == null ? V2TIMManager.GROUP_TYPE_PUBLIC : groupInfo.getGroupType();
                // The chat is opened first and this screen then finishes, so pressing back from
                // the chat skips it.
                ContactStartChatUtils.startChatActivity(groupId, V2TIMConversation.V2TIM_GROUP, name, type);
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                if (isFinishing()) {
                    return;
                }
                binding.sureTv.setEnabled(true);
                ToastUtils.showToast(mContext, desc);
            }
        });
    }
}
