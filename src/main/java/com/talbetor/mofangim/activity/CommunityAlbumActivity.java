/*
 * Runs a two-page community album screen whose pages and tab labels stay in sync, and passes
 * search text, filter choices and selection-mode changes to listeners by posting events on the
 * event bus instead of calling the pages directly. ChangeTab records the current page in mode, so
 * every CommunityAblumEvent carries the page in view along with the trimmed search text and the
 * region and community ids returned by the filter screen. Membership is read from the "is_level"
 * preference in initData before initView runs; when the "is_search" preference is 1, non-members
 * who touch the search box get a redemption dialog whose code goes to the presenter, and
 * redemptionSuccess then marks the user as a member.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.event.CommunityAblumEvent;
import com.talbetor.mofangim.event.CommunityManagerEvent;
import com.talbetor.mofangim.fragment.CommunityAlbumFragment;
import com.talbetor.mofangim.mvp.contract.CommunityAlbumContract;
import com.talbetor.mofangim.mvp.model.CommunityAlbumEntity;
import com.talbetor.mofangim.mvp.presenter.CommunityAlbumPresenter;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.dialog.MemberRedemptionDialog;

public class CommunityAlbumActivity extends BaseMvpActivity<CommunityAlbumPresenter> implements CommunityAlbumContract.View {

    @BindView(R.id.tab_recommond)
    TextView tab_recommond;
    @BindView(R.id.tab_recomond_instructions)
    ShapeTextView tab_recomond_instructions;
    @BindView(R.id.tab_attention)
    TextView tab_attention;
    @BindView(R.id.tab_recomond_attention)
    TextView tab_recomond_attention;

    @BindView(R.id.search)
    ShapeEditText search;
    @BindView(R.id.select)
    ShapeButton select;
    @BindView(R.id.cancel)
    ShapeTextView cancel;

    @BindView(R.id.viewpager)
    ViewPager2 mViewPager;
    private ViewPagerAdapter mAdapter;

    /**
     * Both ids start empty and change only in onActivityResult; they ride along with every search
     * event, so a filter set once keeps applying to later typing.
     */
    private String sys_region_id = "";      //sys_region_id
    private String community_id = "";       //community_id
    /**
     * Written only by ChangeTab, so it always matches the styled tab; 0 is the first page and 1
     * the second.
     */
    private int mode = 0;                   //0推荐 1关注
    /**
     * Drives the select button: 0 means it reads 选择 and no selection is active, 1 means it reads
     * 转发 and the cancel button is visible.
     */
    private int selectType = 0;                   //1选择 0转发

    private boolean isMemeber;//是否是会员 1是 0不是
    /**
     * Built lazily on the first qualifying touch and reused afterwards.
     */
    MemberRedemptionDialog memberRedemptionDialog;

    @Override
    protected void initData() {
        // The stored value is cast to int, and the default 0 for a missing key makes a fresh
        // install count as a non-member.
        isMemeber = (int) SPUtils.get(CommunityAlbumActivity.this, "is_level", 0) == 1;
    }

    @Override
    protected void initView() {
        // Styling tab 0 before the adapter is attached matches the first page the pager shows.
        ChangeTab(0);
        mAdapter = new ViewPagerAdapter(this);
        // -1 is ViewPager2's default offscreen limit, leaving offscreen page retention to the
        // inner RecyclerView.
        mViewPager.setOffscreenPageLimit(-1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe restyles the tabs and updates mode, so later search events report the
                // page now in view.
                ChangeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        //0关闭合集内搜索 1开启合集内搜索
        if ((int) SPUtils.get(CommunityAlbumActivity.this, "is_search", 0) == 1) {
            // Registered only when in-album search is switched on; member status is checked on
            // each touch, so a redemption takes effect without rebinding.
            search.setOnTouchListener((view, motionEvent) -> {
                if (!isMemeber) {
                    if (memberRedemptionDialog == null) {
                        // The entered code goes to the presenter; a successful redemption comes
                        // back through redemptionSuccess, which flips isMemeber and stops the
                        // dialog from reappearing.
                        memberRedemptionDialog = new MemberRedemptionDialog(CommunityAlbumActivity.this, R.style.DialogStyle,
                            "搜索功能仅支持会员用户使用，\n请先兑换会员", "请输入兑换码")
                            .setClicklistener((dialog, string) -> {
                                presenter.redemptionMember(string);
                                dialog.dismiss();
                            });
                    }
                    // One tap fires several touch events (down, up, maybe moves); this guard keeps
                    // the dialog from being shown again while already open.
                    if (!memberRedemptionDialog.isShowing()) memberRedemptionDialog.show();
                }
                // Returning false leaves the event unconsumed, so the edit text still takes focus
                // and the keyboard opens even for non-members.
                return false;
            });
        }
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every edit, so typing "ab" posts two events, first with "a" and then
                // with "ab", each with the current mode and filter ids.
                EventBusHelper.post(new CommunityAblumEvent(mode, search.getText().toString().trim(), sys_region_id, community_id));
            }
        });
    }

    /**
     * 设置 Tab文本背景
     *
     * @param position
     */
    private void ChangeTab(int position) {
        // Position 0 enlarges and bolds the first tab (19 vs 17) and shows its indicator; any
        // other position gives the second tab that styling.
        mode = position;
        if (position == 0) {
            tab_recommond.setTextColor(getResources().getColor(R.color.black));
            tab_recommond.setTextSize(19);
            tab_recommond.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab_recomond_instructions.setVisibility(View.VISIBLE);

            tab_attention.setTextColor(getResources().getColor(R.color.black6));
            tab_attention.setTextSize(17);
            tab_attention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tab_recomond_attention.setVisibility(View.INVISIBLE);
        } else {
            tab_recommond.setTextColor(getResources().getColor(R.color.black6));
            tab_recommond.setTextSize(17);
            tab_recommond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab_recomond_instructions.setVisibility(View.INVISIBLE);

            tab_attention.setTextColor(getResources().getColor(R.color.black));
            tab_attention.setTextSize(19);
            tab_attention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            tab_recomond_attention.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_tab_recommond, R.id.ll_tab_attention, R.id.filter, R.id.select, R.id.cancel, R.id.filter_icon})
    public void onViewClicked(View view) {
        //1选择 0转发
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_tab_recommond://推荐
                // The tab is styled here and then again by onPageSelected with the same position,
                // so the repeat changes nothing.
                ChangeTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_tab_attention://关注
                ChangeTab(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.filter://筛选
            case R.id.filter_icon://筛选
                // Request code 2 is the one onActivityResult matches when the filter screen
                // returns.
                startActivityForResult(new Intent(mContext, CommunituyScreenActivity.class).putExtra("flag", 1).putExtra("type", 99), 2);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cancel:
                // Leaves selection mode: the event with false tells listeners to end selection,
                // and the button text and cancel visibility return to their start state.
                selectType = 0;

                EventBusHelper.post(new CommunityManagerEvent(false, 0));

                select.setText("选择");
                cancel.setVisibility(View.GONE);
                break;
            case R.id.select:
                // First press enters selection mode and posts (true, 0); while selectType is 1,
                // each further press posts (true, 1) and the mode stays on until cancel is
                // pressed.
                if (selectType == 0) {
                    select.setText("转发");
                    selectType = 1;
                    cancel.setVisibility(View.VISIBLE);

                    EventBusHelper.post(new CommunityManagerEvent(true, 0));

                } else {
                    EventBusHelper.post(new CommunityManagerEvent(true, 1));
                }
                break;
        }
    }

    //同步数据
    @Override
    public void getDataSuccess(CommunityAlbumEntity getOK) {

    }

    //同步数据
    @Override
    public void getDataFailed(String Fail) {

    }

    @Override
    public CommunityAlbumPresenter createPresenter() {
        return new CommunityAlbumPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_album;
    }

    @Override
    public void redemptionSuccess(String msg) {
        ToastUtils.showToast(CommunityAlbumActivity.this, msg);
        // Updating both the field and the preference lets this screen and later launches, which
        // read "is_level" in initData, treat the user as a member.
        isMemeber = true;
        SPUtils.put(mContext, "is_level", 1);
    }

    //ViewPager填充数据
    private class ViewPagerAdapter extends FragmentStateAdapter {
        @Override
        public Fragment createFragment(int position) {
            // Each page gets its position, the same value mode takes when that page is selected.
            return new CommunityAlbumFragment(position);
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two tab rows.
            return 2;
        }

        public ViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
    }

    //筛选页回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying data for the filter request are used.
        if (data != null && requestCode == 2) {
            Bundle bundle1 = data.getExtras();
            //确定了 sys_region_id community_id
            sys_region_id = bundle1.getString("city_id");
            community_id = bundle1.getString("community_id");
            // Reposts the current search with the new ids so the filter applies at once, without
            // waiting for the next keystroke.
            EventBusHelper.post(new CommunityAblumEvent(mode, search.getText().toString().trim(), sys_region_id, community_id));
        }
    }
}
