package com.talbetor.mofangim.activity;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityCommunityDataBinding;
import com.talbetor.mofangim.mvp.contract.CommunityListContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityListBean;
import com.talbetor.mofangim.mvp.presenter.CommunityListPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

/**
 * 社区资料：头像、名称、简介和公开状态。Extras: "id" (the community id as a string) and "creator"
 * (true when the user created the community, which lets the user switch it between public and
 * not public).
 */
public class CommunityDataActivity extends BaseMvpActivity<CommunityListPresenter> implements CommunityListContract.View {

    private ActivityCommunityDataBinding binding;
    private String communityId;

    @Override
    protected int getLayoutResId() {
        // The content view comes from the binding inflated in initView.
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityCommunityDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.community_data_title);
        boolean creator = getIntent().getBooleanExtra("creator", false);
        binding.isShenhe.setVisibility(creator ? View.VISIBLE : View.GONE);
        binding.sureTv.setText(R.string.community_data_sure);
    }

    @Override
    protected void initViewEvents() {
        // Each change is saved at once; a failed save puts the switch back through editFailed.
        binding.typingSwitch.setOnCheckedChangeListener((button, isChecked) ->
                presenter.edit(communityId, isChecked ? 1 : 0));
        binding.sureTv.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        communityId = getIntent().getStringExtra("id");
        presenter.getCommunityData(communityId);
    }

    @Override
    public CommunityListPresenter createPresenter() {
        return new CommunityListPresenter();
    }

    @Override
    public void getCommunityData(CommunityDataBean bean) {
        if (bean == null) {
            return;
        }
        binding.tvName.setText(bean.getName());
        binding.tvDes.setText(bean.getContent());
        showPublic(bean.getIs_public());
        // Set without notifying, so showing the stored state does not save it again.
        binding.typingSwitch.setChecked(bean.getIs_public() != 0, false);
        GlideUtils.load(mContext, CommonUtils.getAvatar(bean.getAvatar()), binding.ivHead, new RequestOptions());
    }

    /**
     * 0 is shown as not public, any other value as public.
     */
    private void showPublic(int isPublic) {
        binding.tvCommunityType.setText(isPublic == 0 ? R.string.community_data_private : R.string.community_data_public);
    }

    @Override
    public void editSuccess(int state) {
        showPublic(state);
    }

    @Override
    public void editFailed(int state) {
        binding.typingSwitch.setChecked(state != 0, false);
    }

    @Override
    public void getData(CommunityListBean bean) {
        // The community list is not shown on this screen.
    }

    @Override
    public void getAddCommunity(Object result) {
        // Communities are not added from this screen.
    }
}
