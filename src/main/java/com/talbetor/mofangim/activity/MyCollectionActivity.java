/*
 * Shows collected items as nine swipeable pages (an album page, an all-items page and seven
 * per-type pages) under a horizontally scrolling tab strip bound to the pager. The boolean isChat
 * extra from the launching intent is passed to every page fragment. A drop-down grid of types
 * jumps straight to a page, a plus button opens a menu for creating a note or an album, and a
 * manage button switches the toolbar into a cancel/send mode. While it runs, ManageCollectEvent
 * messages carrying the current page index are posted on the event bus. currentIndex, updated on
 * each page change, feeds both those events and the rule for when the manage icon is visible.
 */
package com.talbetor.mofangim.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyCollectionTypeAdapter;
import com.talbetor.mofangim.adapter.SimpleFragmentPagerAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.event.ManageCollectEvent;
import com.talbetor.mofangim.fragment.AlbumCollectFragment;
import com.talbetor.mofangim.fragment.MineCollectionListFragment1;
import com.talbetor.mofangim.im.Menu;
import com.talbetor.mofangim.mvp.model.CollectionTypeBean;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.mofangim.view.GridSpacingItemDecoration;
import com.talbetor.mofangim.view.indicator.ScaleTransitionPagerTitleView;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;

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

public class MyCollectionActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Kept as a field because the tab strip built in initView needs it both for its adapter and
     * for attaching to magicIndicator.
     */
    CommonNavigator commonNavigator;
    /**
     * fragments and titles are parallel lists: entry i of each describes pager page i, and both go
     * to SimpleFragmentPagerAdapter. The tab strip takes its count from titles, so a page must be
     * added, removed or reordered in both lists together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.rl)
    RelativeLayout rl;
    private SpinerPopWindow spinerPopWindow;
    /**
     * Entries for the drop-down type grid. There is no all-items entry, so grid position p maps to
     * pager page 0 for p = 0 and p + 1 otherwise, and this order must match the pager's.
     */
    private List<CollectionTypeBean> mList = new ArrayList<>();
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_manage)
    ImageView ivManage;
    /**
     * Index of the last selected pager page. It starts at 0 because the pager opens on its first
     * page, and it changes only in onPageSelected.
     */
    private int currentIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("收藏");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonNavigator = new CommonNavigator(mContext);
        // The same extra, defaulting to false when absent, is read again for each fragment below.
        fragments.add(AlbumCollectFragment.newInstance(getIntent().getBooleanExtra("isChat",false)));
        // The first argument matches the type codes used in mList for the same title (99 笔记, 1 文字
        // … 7 链接), with 0 for the all-items page.
        fragments.add(MineCollectionListFragment1.newInstance(0,getIntent().getBooleanExtra("isChat",false),0));
        fragments.add(MineCollectionListFragment1.newInstance(99,getIntent().getBooleanExtra("isChat",false),2));
        fragments.add(MineCollectionListFragment1.newInstance(1,getIntent().getBooleanExtra("isChat",false),3));
        fragments.add(MineCollectionListFragment1.newInstance(2,getIntent().getBooleanExtra("isChat",false),4));
        fragments.add(MineCollectionListFragment1.newInstance(3,getIntent().getBooleanExtra("isChat",false),5));
        fragments.add(MineCollectionListFragment1.newInstance(4,getIntent().getBooleanExtra("isChat",false),6));
        fragments.add(MineCollectionListFragment1.newInstance(5,getIntent().getBooleanExtra("isChat",false),7));
        fragments.add(MineCollectionListFragment1.newInstance(7,getIntent().getBooleanExtra("isChat",false),8));
        titles.add("相册");
        titles.add("全部");
        titles.add("笔记");
        titles.add("文字");
        titles.add("图片");
        titles.add("视频");
        titles.add("文件");
        titles.add("位置");
        titles.add("链接");
        // ViewPager keeps up to this many pages alive on each side of the current one, so with
        // nine pages none is destroyed while the screen is open.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 1 is the "全部" tab; the manage icon is hidden there, and on every page
                // while manage mode is on.
                if (i==1){
                    ivManage.setVisibility(View.GONE);
                }else if (tvCancel.getVisibility() != View.VISIBLE){
                    ivManage.setVisibility(View.VISIBLE);
                }
                // Stored only after the visibility update; the manage, cancel and send handlers
                // read it later.
                currentIndex=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With adjust mode off, titles keep their natural widths and the strip scrolls, rather
        // than being stretched to share the bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving the pager triggers onPageSelected, which then updates
                        // currentIndex and the manage icon.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                // A line height of 0 means the indicator draws no visible bar, whatever its width
                // and colour.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setColors(mContext.getResources().getColor(R.color.theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties pager scrolling and selection to the indicator, so swipes move the highlighted
        // title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Type code 98 is used for the album page here, while the pager's album fragment is built
        // without a code.
        mList.add(new CollectionTypeBean(98, "相册"));
        mList.add(new CollectionTypeBean(99, "笔记"));
        mList.add(new CollectionTypeBean(1, "文字"));
        mList.add(new CollectionTypeBean(2, "图片"));
        mList.add(new CollectionTypeBean(3, "视频"));
        mList.add(new CollectionTypeBean(4, "文件"));
        mList.add(new CollectionTypeBean(5, "位置"));
        mList.add(new CollectionTypeBean(7, "链接"));
        // Built once per activity. Later opens reuse it, with its width reset just before each
        // show.
        spinerPopWindow = new SpinerPopWindow(mContext, mList);
        spinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal: an outside tap, the back key, or the dismiss() call
                // after a grid item is picked. This keeps the backdrop from staying visible.
                viewBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * There is no presenter, so this screen makes no requests of its own. Its data work is left to
     * the page fragments.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_down, R.id.tv_cancel, R.id.tv_send,R.id.iv_add, R.id.iv_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showMoreMenu();
                break;
            case R.id.iv_down:
                // Overrides the WRAP_CONTENT width set in init so the drop-down matches the row it
                // hangs under. The width is read on each tap, so it follows layout changes.
                spinerPopWindow.setWidth(rl.getWidth());
                spinerPopWindow.setAnimationStyle(R.style.PopAnimation);
                viewBg.setVisibility(View.VISIBLE);
                spinerPopWindow.showAsDropDown(rl);
                break;
            case R.id.iv_manage:
                // Enters manage mode. The back arrow, manage and add icons are hidden and
                // cancel/send are shown, so only cancel can leave this mode.
                EventBusHelper.post(new ManageCollectEvent(true,"manage",currentIndex));
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                ivManage.setVisibility(View.GONE);
                ivAdd.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                EventBusHelper.post(new ManageCollectEvent(false,"cancel_manage",currentIndex));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // Follows the same rule as onPageSelected: the manage icon stays hidden on the
                // all-items page (index 1).
                ivManage.setVisibility(currentIndex == 1 ? View.GONE : View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSend.setVisibility(View.GONE);
                break;
            case R.id.tv_send:
                // Sending posts an event but does not leave manage mode; the toolbar stays in its
                // cancel/send state.
                EventBusHelper.post(new ManageCollectEvent(true,"send",currentIndex));
                break;
        }
    }

    /**
     * A non-static inner class, because its item clicks drive the activity's viewPager and
     * magicIndicator directly.
     */
    class SpinerPopWindow extends PopupWindow {

        private LayoutInflater inflater;
        private List<CollectionTypeBean> list;
        private RecyclerView mRecyclerView;

        public SpinerPopWindow(Context context, List<CollectionTypeBean> list) {
            super(context);
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            init();
        }

        private void init() {
            View view = inflater.inflate(R.layout.layout_collection_type_select, null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A focusable popup with a transparent background drawable is dismissed by touches
            // outside it or by the back key.
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0x0);
            setBackgroundDrawable(dw);
            mRecyclerView = view.findViewById(R.id.rl_one);
            // With 5 columns, the 8 type entries take two rows: 5 in the first and 3 in the
            // second.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(5, DensityUtil.dp2px(mContext, 8), true,0);
            mRecyclerView.addItemDecoration(itemDecoration);

            MyCollectionTypeAdapter dropListItemAdapter = new MyCollectionTypeAdapter(R.layout.item_collection_type, list);
            mRecyclerView.setAdapter(dropListItemAdapter);
            dropListItemAdapter.notifyDataSetChanged();//刷新
            // The type list has no "all" entry, so pager pages after the album page are shifted by one
            dropListItemAdapter.setOnItemClickListener((adapterOne, view1, position) -> {
                // For example, position 1 (笔记) goes to page 2, the 笔记 tab, and position 7 (链接)
                // goes to page 8. Position 0 (相册) stays on page 0.
                int page = position == 0 ? 0 : position + 1;
                magicIndicator.onPageSelected(page);
                viewPager.setCurrentItem(page);
                dismiss();
            });
        }
    }
    /**
     * Created lazily on the first tap of the add icon and reused afterwards.
     */
    private Menu moreMenu;
    private void showMoreMenu() {
        // The first tap builds both actions and shows the menu at once, so it does not need a
        // second tap.
        if (moreMenu == null) {
            moreMenu = new Menu(this, ivAdd);
            List<PopMenuAction> menuActions = new ArrayList<>();
            PopMenuAction action = new PopMenuAction();
            action.setActionName(" 创 建 笔 记 ");
            action.setIconResId(R.drawable.ic_add_note);
            action.setActionClickListener((isChecked, model) -> {
                startActivity(new Intent(MyCollectionActivity.this,MyNotesActivity.class));
                // The menu is hidden after starting the new screen, so it is closed when the user
                // comes back.
                moreMenu.hide();
            });
            menuActions.add(action);

            PopMenuAction action2 = new PopMenuAction();
            action2.setActionName(" 创 建 相 册 ");
            action2.setIconResId(R.drawable.ic_add_album);
            action2.setActionClickListener((isChecked, model) -> {
                startActivity(new Intent(MyCollectionActivity.this,AddAlbumActivity.class));
                moreMenu.hide();
            });
            menuActions.add(action2);
            moreMenu.setMenuAction(menuActions);
            moreMenu.show();
        } else {
            // Later taps on the add icon toggle the existing menu between shown and hidden.
            if (moreMenu.isShowing()) {
                moreMenu.hide();
            } else {
                moreMenu.show();
            }
        }
    }
}
