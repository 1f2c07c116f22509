/*
 * Shows two tabs of the user's communities, created and joined, as fragments in a ViewPager with a
 * MagicIndicator tab strip. initView builds the fragment and title lists in step, so index 0 is
 * "created" and index 1 is "joined". It then hands both lists to the pager adapter and the
 * navigator, and binds the indicator to the pager so swipes and tab taps stay in sync. A text
 * button opens the full community list; the screen has no presenter.
 */
package com.talbetor.mofangim.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.SimpleFragmentPagerAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.fragment.MineCommunityListFragment1;
import com.talbetor.mofangim.fragment.MineCommunityListFragment2;
import com.talbetor.mofangim.view.indicator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的社区
 */

public class MyCommunityActivity extends BaseMvpActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_community_list)
    TextView tvCommunityList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initView with the activity context before its adapter is set and before it is
     * handed to the indicator.
     */
    CommonNavigator commonNavigator;
    /**
     * Fragments and titles must stay the same length and order, since the pager adapter and the
     * tab adapter both index them by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("社区");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        commonNavigator = new CommonNavigator(mContext);
        // The argument to newInstance matches each fragment's tab index.
        fragments.add(MineCommunityListFragment1.newInstance(0));
        fragments.add(MineCommunityListFragment2.newInstance(1));
        titles.add("我创建的");
        titles.add("我加入的");
        // With a limit of 2 and only two pages, the pager keeps both fragments alive instead of
        // recreating one on each swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // In adjust mode the navigator spreads the title views across the strip's width instead of
        // laying them out to their own widths.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check makes the count 0 if titles is unset; in practice it holds the
                // two titles added above.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ScaleTransitionPagerTitleView typed as its SimplePagerTitleView
                // base, so the colour and size setters below apply.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(17);
                titleView.setNormalColor(getResources().getColor(R.color.black1));
                titleView.setSelectedColor(getResources().getColor(R.color.theme));
                // Tapping a title moves the pager; the indicator then follows through the binding
                // made at the end of initView.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line exactly the width set below (35 dp) rather than the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks as it slides between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 35));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 0));
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.theme));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This binding forwards pager scroll and selection events to the indicator; it must follow
        // setNavigator so the navigator exists to receive them.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.tv_community_list)
    public void onClick() {
        // Opens the full community list without passing any extras.
        goToActivity(CommunityListActivity.class);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
