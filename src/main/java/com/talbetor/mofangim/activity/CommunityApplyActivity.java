/*
 * Shows a community invitation: on start it asks the presenter for the community named by the
 * intent's "id" extra, fills the name, description, public label, avatar and agree button from the
 * returned bean, and on an agree tap sends the intent's "uid" and "id" to the presenter. A loading
 * dialog is opened at the tap and closed by whichever callback answers, communityApply on success
 * or onFail on error. The success path shows a toast and closes the screen.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.CreateCommunityContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.presenter.CreateCommunityPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityApplyActivity extends BaseMvpActivity<CreateCommunityPresenter> implements CreateCommunityContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_inviter)
    TextView tvInviter;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.source_tv)
    TextView sourceTv;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_community_type)
    TextView tvCommunityType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_apply;
    }

    @Override
    protected void initData() {
        // The same "id" extra is sent again with the join request, so both calls refer to one
        // community.
        presenter.getCommunityData(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("社区邀请");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes the screen without a reply.
                finish();
            }
        });
    }

    @Override
    public CreateCommunityPresenter createPresenter() {
        return new CreateCommunityPresenter();
    }

    @Override
    public void create(Object o) {

    }

    @Override
    public void communityApply(Object o) {
        // Uses the application context so the toast does not depend on this activity, which
        // finishes right after.
        ToastUtils.showToast(MyApplication.getContext(), "您已加入该社区");
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void getCommunityData(CommunityDataBean communityDataBean) {
        tvName.setText(communityDataBean.getName());
        tvDes.setText(communityDataBean.getContent());

        // Only is_public 0 reads as non-public; any other value is shown as public.
        if (communityDataBean.getIs_public() == 0) {
            tvCommunityType.setText("非公开社区");
        } else {
            tvCommunityType.setText("公开社区");
        }

        // Status is compared as the string "1"; a match means the user already belongs, so the
        // agree button is disabled and a second request cannot be sent.
        if (communityDataBean.getStatus().equals("1")) {
            tvAgree.setText("已加入");
            tvAgree.setEnabled(false);
        } else {
            tvAgree.setText("同意");
            tvAgree.setEnabled(true);
        }

        // The avatar path is passed through CommonUtils.getAvatar before loading, with default
        // request options.
        GlideUtils.load(mContext, CommonUtils.getAvatar(communityDataBean.getAvatar()), ivHead, new RequestOptions());
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog opened in onClick, so a failed request does not leave it
        // covering the screen.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // The dialog needs an Activity, so mContext is cast; it stays up until
                // communityApply or onFail cancels it.
                ProgressDialogUtils.createLoadingDialog(((Activity) mContext));
                presenter.communityApply(getIntent().getStringExtra("uid"), getIntent().getStringExtra("id"));
                break;
        }
    }
}
