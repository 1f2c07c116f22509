/*
 * Shows the "my" tab. On every resume, and whenever the fragment is shown again, it asks the
 * presenter for the user's profile. getData then caches the profile in AccountUtil and
 * SharedPreferences and fills the header with the nickname, VIP and nice-account icons, avatar and
 * ID. Row clicks open other activities, and sticky EventBus events drive the unread notice badge
 * and the teenage-mode rows. binding is assigned in getViewBinding, and the other methods read it,
 * so they need that method to have run first.
 */
package com.talbetor.mofangim.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.event.EventUpdateTeenageMode;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.CustomerServiceListActivity;
import com.talbetor.mofangim.activity.MyCollectionActivityNew;
import com.talbetor.mofangim.activity.NoticeListActivity;
import com.talbetor.mofangim.activity.PointActivity;
import com.talbetor.mofangim.activity.SettingActivity;
import com.talbetor.mofangim.activity.UserCenterActivity;
import com.talbetor.mofangim.activity.VipCenterActivity;
import com.talbetor.mofangim.activity.WechatMomentsActivity;
import com.talbetor.mofangim.base.BaseMvpFragment;
import com.talbetor.mofangim.databinding.FragmentMineBinding;
import com.talbetor.mofangim.event.EventUpdateNoticeReadNews;
import com.talbetor.mofangim.mvp.contract.PersonalDataContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.PersonalDataPresenter;
import com.talbetor.mofangim.utils.AccountUtil;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.VipUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<PersonalDataPresenter> implements PersonalDataContract.View {

    /**
     * Assigned in getViewBinding; every view access in this fragment goes through it.
     */
    private FragmentMineBinding binding;
    /**
     * Last non-null profile passed to getData.
     */
    private PersonalDataResult personalDataResult;
    /**
     * Holds the bare ID for copying. It stays empty until the first profile arrives, so a click on
     * the ID before that copies an empty string.
     */
    private String mid="";

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter();
    }

    /**
     * Makes the custom toolbar the activity's action bar. It then hides the up arrow and the
     * built-in title, so only toolbarTitle shows text.
     */
    @Override
    protected void initView(View view) {
        mContext.setSupportActionBar(binding.head.toolbar);
        binding.head.toolbarTitle.setText(getResources().getString(R.string.my));
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mContext.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewEvents() {
        // The header block and the avatar both open the user center.
        binding.userHead.llHead.setOnClickListener(view -> mContext.goToActivity(UserCenterActivity.class));
        binding.userHead.ivHeadImage.setOnClickListener(view -> mContext.goToActivity(UserCenterActivity.class));
        // Copies the bare id kept in mid, without the label prefix. With mf_id 123 the copied text is "123".
        binding.userHead.tvId.setOnClickListener(view -> CommonUtils.getCopyText(mContext,mid));
        binding.llNotice.setOnClickListener(view -> mContext.goToActivity(NoticeListActivity.class));
        binding.llMyCollection.setOnClickListener(view -> mContext.goToActivity(MyCollectionActivityNew.class));
        binding.llSetting.setOnClickListener(view -> mContext.goToActivity(SettingActivity.class));
        binding.llVipCenter.setOnClickListener(view -> mContext.goToActivity(VipCenterActivity.class));
        binding.llMyPoint.setOnClickListener(view -> mContext.goToActivity(PointActivity.class));
        binding.llFriendCircle.setOnClickListener(view -> mContext.goToActivity(WechatMomentsActivity.class));
        binding.llCustomerService.setOnClickListener(view -> gotoCustomerServiceList());
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, so the passed container is not
        // used here.
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getData(PersonalDataResult result) {
        // A null result leaves the cached values and the header unchanged.
        if (result != null) {
            AccountUtil.saveUser(result);
            // Only a server value of 0 passes true; any other value passes false.
            AccountUtil.setEnableMessagePush(result.getEnableMessagePush() == 0, true);
            // Caches profile fields in SharedPreferences so they can be read back by these exact
            // key strings.
            SPUtils.put(mContext, "mobile", result.getMobile());
            SPUtils.put(mContext, "name", result.getNickname());
            SPUtils.put(mContext, "avatar", result.getAvatar());
            SPUtils.put(mContext, "is_level", result.getIs_level());
            SPUtils.put(mContext, " level", result.getLevel());
            SPUtils.put(mContext, " is_input", result.getIs_input());
            SPUtils.put(mContext, " user_id", result.getId());
            SPUtils.put(mContext, " is_quen", result.getIs_quen());
            SPUtils.put(mContext, "groupSwitch", result.getGroup_switch());
            SPUtils.put(mContext, "mf_id", result.getMf_id());
            this.personalDataResult = result;
            binding.userHead.tvNickname.setText(result.getNickname());

            // A nice account only counts while it has not expired.
            boolean vip = AccountUtil.isNiceAccount() && !AccountUtil.isNiceAccountExpired();
            // The highlight colour is used for a VIP account or a live nice account; any other
            // account gets the normal black1 colour.
            if (AccountUtil.isVip() || vip) {
                binding.userHead.tvNickname.setTextColor(Color.parseColor("#FFFF213C"));
            } else {
                binding.userHead.tvNickname.setTextColor(ContextCompat.getColor(mContext, R.color.black1));
            }

            // Both icons are picked by VipUtil from the flags AccountUtil reports at this point.
            binding.userHead.ivVipIcon.setImageResource(VipUtil.getVipIconRes(AccountUtil.isVip(), AccountUtil.getVipType(), AccountUtil.getVipLevel()));
            binding.userHead.ivNiceAccountIcon.setImageResource(VipUtil.getNiceAccountIconRes(AccountUtil.isNiceAccount(), AccountUtil.isNiceAccountExpired()));

            // Glide is bound to this fragment's lifecycle, and the app logo is shown if the avatar
            // fails to load.
            Glide.with(this)
                    .load(result.getAvatar())
                    .error(R.mipmap.ic_app_logo)
                    .into(binding.userHead.ivHeadImage);

            binding.userHead.tvId.setText("魔方ID: " + result.getMf_id());
            // Concatenating with "" turns the ID into text whatever its type, and without the
            // label shown in tvId.
            mid = result.getMf_id() + "";
        }
    }

    /**
     * Refetches the profile each time the fragment resumes, so the header is rebuilt every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getData();
    }

    /**
     * Showing or hiding a fragment with a transaction does not call onResume, so this refetches
     * when the tab becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            presenter.getData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * 进入客服服务列表
     */
    private void gotoCustomerServiceList() {
        mContext.goToActivity(CustomerServiceListActivity.class);
    }

    /**
     * Being sticky, the last posted count is delivered as soon as the fragment registers, even if
     * it was posted earlier; it runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateNoticeReadNews eventUpdateNoticeReadNews) {
        int totalUnread = eventUpdateNoticeReadNews.getNum();
        // Zero or a negative count hides the badge.
        if (totalUnread > 0) {
            binding.tvNoticeTotalUnread.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoticeTotalUnread.setVisibility(View.GONE);
        }
        String text = totalUnread + "";
        // Caps the label: 42 shows "42", while 150 shows "99+".
        if (totalUnread > 99) {
            text = "99+";
        }
        binding.tvNoticeTotalUnread.setText(text);
    }

    /**
     * 青少年模式
     *
     * @param teenage 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateTeenageMode teenage) {
        // Teenage mode hides the VIP center, collection and point rows, and leaving it shows them
        // again. Sticky delivery applies the current mode on registration.
        if (teenage.isTeenageMode()) {
            binding.llVipCenter.setVisibility(View.GONE);
            binding.llMyCollection.setVisibility(View.GONE);
            binding.llMyPoint.setVisibility(View.GONE);
        } else {
            binding.llVipCenter.setVisibility(View.VISIBLE);
            binding.llMyCollection.setVisibility(View.VISIBLE);
            binding.llMyPoint.setVisibility(View.VISIBLE);
        }
    }
}
