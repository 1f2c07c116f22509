/*
 * Shows extra details about a user from a serialized UserDataBean passed in the "bean" extra, and
 * opens lists of the groups and communities that the viewer shares with that user. initView
 * inflates the view binding and sets it as the content view, so it has to run before initData and
 * initViewEvents use binding.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.util.GroupVipCheckUtil;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityUserDataMoreBinding;
import com.talbetor.mofangim.mvp.presenter.SettingUserDataPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;

/**
 * 用户信息
 */
public class MoreUserDataActivity extends BaseMvpActivity {
    private String uid = "";
    private ActivityUserDataMoreBinding binding;
    private UserDataBean userDataBean;

    @Override
    protected void initData() {
       userDataBean = (UserDataBean) getIntent().getSerializableExtra("bean");
       // Without a bean, every field keeps its layout text, and the common-group click later
       // forwards a null bean.
       if(userDataBean==null) return;

        //common group
        binding.tvCommonGroupCount.setText(getString(R.string.common_count_suffix,userDataBean.getCommon_group_num()));
        // friends source
        binding.tvFriendSource.setText(userDataBean.getResourceText());
        //autograph
        binding.tvAutograph.setText(userDataBean.getBio());
        //my group number
        binding.tvMyGroupNum.setText(userDataBean.getGroup_num()+"");
        //common community
        binding.tvCommonCommunityCount.setText(getString(R.string.common_count_suffix,userDataBean.getCommonCommunityCount()));

    }

    @Override
    protected int getLayoutResId() {
        // The content view comes from the view binding in initView, not from a layout id.
        return 0;
    }

    @Override
    protected void initView() {

        binding = ActivityUserDataMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.toolbarTitle.setText("更多信息");
        binding.head.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initViewEvents() {
        //common group
        binding.llCommonGroupCount.setOnClickListener(v->{

            // The common-group list opens only if the VIP check passes; the whole bean is then
            // passed on under "bean".
            if(!GroupVipCheckUtil.checkVip(this)){
                return;
            }

            Bundle bundle=new Bundle();
            bundle.putSerializable("bean",userDataBean);
            startActivity(CommonGroupActivityOne.class,bundle);
        });
          //common community
        binding.llCommonCommunityCount.setOnClickListener(v->{
            // The community list needs only the user id, passed as a long under "userId", and
            // opens only when a bean is present.
            if(userDataBean==null) return;
            Bundle bundle=new Bundle();
            bundle.putLong("userId",userDataBean.getId());
            startActivity(CommunityCommonListActivity.class,bundle);
        });
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public SettingUserDataPresenter createPresenter() {
        return new SettingUserDataPresenter();
    }

}
