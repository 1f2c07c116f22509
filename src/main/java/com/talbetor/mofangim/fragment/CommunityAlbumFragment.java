/*
 * Shows a two-column staggered grid of community albums, paged from a presenter and filtered by
 * search key, region and community. Every load goes through getData, which sends the current page
 * and query. The presenter answers through getDataSuccess, getDataFailed or onFail, which end the
 * refresh or load-more animation and then either replace the list (page 1) or append to it. Event
 * bus messages can change the query or toggle a manager mode. In that mode selected albums can be
 * forwarded through a bottom dialog to a conversation, a friend or a group chat.
 */
package com.talbetor.mofangim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.AlbumDetailActivity;
import com.talbetor.mofangim.activity.AlbumHomepageActivity;
import com.talbetor.mofangim.activity.ForwardSelectActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.talbetor.mofangim.activity.SelectMyGroupActivityOne;
import com.talbetor.mofangim.adapter.AlbumAdapter;
import com.talbetor.mofangim.base.BaseMvpFragment;
import com.talbetor.mofangim.event.CommunityAblumEvent;
import com.talbetor.mofangim.event.CommunityManagerEvent;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.CommunityAlbumContract;
import com.talbetor.mofangim.mvp.model.CommunityAlbumEntity;
import com.talbetor.mofangim.mvp.presenter.CommunityAlbumPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.mofangim.utils.RecyclerViewAnimUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.GridSpacingItemDecoration;
import com.talbetor.mofangim.view.dialog.BottomSelectDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityAlbumFragment extends BaseMvpFragment<CommunityAlbumPresenter> implements CommunityAlbumContract.View {
    @BindView(R.id.point_record)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.empty_view)
    ConstraintLayout empty_view;

    @BindView(R.id.my_album_icon)
    AppCompatImageView my_album_icon;

    private AlbumAdapter mAdapter;
    /**
     * Query fields sent with every request. A matching CommunityAblumEvent replaces all three, and
     * initData fills region and community from saved preferences.
     */
    private String search = "";
    private String sys_region_id = "";
    private String community_id = "";
    /**
     * 1-based page of the next request: refresh, reset and new queries set it to 1, and load-more
     * raises it.
     */
    private int page = 1;
    private int mode;
    /**
     * Count of albums selected through taps; each tap adds or removes one, and leaving manager
     * mode resets it to 0. For example, selecting two albums and then deselecting one leaves 1.
     */
    private int selectNum = 0;

    /**
     * mode tells apart the instances this fragment serves. Events carrying another mode are
     * ignored, and the server receives mode + 1. It goes into the arguments, so a fragment that
     * the system re-creates through the no-argument constructor keeps it.
     */
    public CommunityAlbumFragment(int mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        setArguments(args);
    }

    public CommunityAlbumFragment() {
    }

    /**
     * Builds and returns a fresh fragment; the state of the instance it is called on plays no
     * part.
     */
    public CommunityAlbumFragment newInstance(int mode) {
        return new CommunityAlbumFragment(mode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityAblumEvent event) {
        // Only the fragment whose mode matches reacts. It takes over the whole query and restarts
        // from page 1, so the page-1 reply replaces albums from the older query.
        if (event.getMode() == mode) {
            search = event.getKey();
            sys_region_id = event.getSys_region_id();
            community_id = event.getCommunity_id();
            page = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityManagerEvent event) {
        // Three cases: managing with selectType 0 turns on selection display for every album;
        // managing with any other selectType gathers the selected albums and forwards them, or
        // toasts that none is chosen; not managing clears every selection and the count. All of
        // them use mAdapter from initView.
        if (event.isManager()) {
            if (event.getSelectType() == 0) {
                mAdapter.setManager(event.isManager());
                mAdapter.notifyDataSetChanged();
            } else {
                List<AlbumEntity.AlbumData> list = new ArrayList<>();
                for (AlbumEntity.AlbumData data : mAdapter.getData()) {
                    if (data.isSelected()) {
                        list.add(data);
                    }
                }
                if (list.size() > 0) {
                    forward(list);
                } else {
                    ToastUtils.show(mContext, "暂未选中任何相册");
                }
            }
        } else {
            for (AlbumEntity.AlbumData data : mAdapter.getData()) {
                data.setSelected(false);
            }
            mAdapter.setManager(event.isManager());
            selectNum = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions 0 to 2 open the conversation, friend and group pickers. Each gets tag
     * "transferAlbumList", the albums under "datalist" and request code 2; position 3 only closes
     * the dialog. The Serializable cast holds because the only caller builds the list as an
     * ArrayList.
     */
    private void forward(List<AlbumEntity.AlbumData> list) {
        ((BottomSelectDialog.Builder) new BottomSelectDialog.Builder(mContext)
                .setCanceledOnTouchOutside(true))
                .setDatas(Arrays.asList("转发到会话", "转发到好友", "转发到群聊", "取消"))
                .setListener((position, dialog) -> {
                            dialog.dismiss();
                            switch (position) {
                                case 0:
                                    Intent intent = new Intent(mContext, ForwardSelectActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("tag", "transferAlbumList");
                                    intent.putExtra("datalist", (Serializable) list);
                                    startActivityForResult(intent, 2);
                                    break;
                                case 1:
                                    Intent intent2 = new Intent(mContext, MyMassMessagingMemberActivity.class);
                                    intent2.putExtra("type", 1);
                                    intent2.putExtra("title", "选择好友");
                                    intent2.putExtra("tag", "transferAlbumList");
                                    intent2.putExtra("datalist", (Serializable) list);
                                    // The friend and group pickers also get a title and mode 1;
                                    // the conversation picker gets neither.
                                    intent2.putExtra("mode", 1);
                                    startActivityForResult(intent2, 2);
                                    break;
                                case 2:
                                    Intent intent3 = new Intent(mContext, SelectMyGroupActivityOne.class);
                                    intent3.putExtra("type", 1);
                                    intent3.putExtra("title", "选择群聊");
                                    intent3.putExtra("tag", "transferAlbumList");
                                    intent3.putExtra("mode", 1);
                                    intent3.putExtra("datalist", (Serializable) list);
                                    startActivityForResult(intent3, 2);
                                    break;
                                case 3:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                )
                .show();
    }

    @Override
    protected CommunityAlbumPresenter createPresenter() {
        return new CommunityAlbumPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_community_album;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Shows the loading state, then requests page 1 for the community and city saved in
        // preferences; each falls back to an empty string when nothing is saved.
        MultiStateUtils.toLoading(multiStateView);
        community_id = (String) SPUtils.get(mContext, "community_id", "");
        sys_region_id = (String) SPUtils.get(mContext, "city_id", "");
        getData();
    }

    @Override
    protected void initView(View view) {
        // Read back from the arguments written by the int constructor, so a re-created fragment
        // keeps the same mode.
        mode = getArguments().getInt("mode");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The layout manager and the spacing decoration both use two columns; the 5 dp gap is
        // converted to pixels for this screen's density.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext, 5), true, 0);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new AlbumAdapter();
        recyclerView.setAdapter(mAdapter);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
        });
        mAdapter.setCheckedListener(new AlbumAdapter.onCheckedListener() {
            @Override
            public void onCheckChange(int position, boolean isChecked, boolean isClick) {
                // When isClick is true, the album's selected flag flips, selectNum follows it and
                // only that item is redrawn. Otherwise the tap opens the album's detail screen by
                // id in MODE_OTHER.
                if (isClick) {
                    mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                    if (mAdapter.getData().get(position).isSelected()) {
                        selectNum += 1;
                    } else {
                        selectNum -= 1;
                    }
                    mAdapter.notifyItemChanged(position);
                } else {
                    startActivity(new Intent(mContext, AlbumDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId()).putExtra("mode", AlbumDetailActivity.MODE_OTHER));
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // If this load fails, getDataFailed steps the page back; after page 2 fails, the next
            // load-more asks for page 2 again.
            page += 1;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1, and the page-1 reply clears and replaces the
            // list.
            page = 1;
            getData();
        });
        // Tapping the empty or error view reloads the first page of the current query, which
        // replaces the list and shows it again.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                page = 1;
                getData();
            }
        });
        // Both views open the album homepage screen.
        view.findViewById(R.id.my_album).setOnClickListener(v ->
                startActivity(new Intent(mContext, AlbumHomepageActivity.class)));
        view.findViewById(R.id.my_album_icon).setOnClickListener(v ->
                startActivity(new Intent(mContext, AlbumHomepageActivity.class)));
    }

    private void getData() {
        // For example, at page 3 with mode 0 this calls presenter.getData(3, 1, search,
        // sys_region_id, community_id).
        presenter.getData(page, mode + 1, search, sys_region_id, community_id);
    }

    @Override
    public void onFail(String mag) {
        // Stops both spinners, since either kind of load could be running, then shows the error
        // state.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError1(multiStateView);
    }

    @Override
    public void getDataFailed(String errorMessage) {
        // A failed load-more steps the page back and keeps the loaded albums.
        if (smartRefreshLayout.isLoading()) {
            page -= 1;
        } else {
            // A failed refresh or first load shows the empty view instead.
            empty_view.setVisibility(View.VISIBLE);
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.showToast(getContext(), errorMessage);
    }

    @Override
    public void getDataSuccess(CommunityAlbumEntity entity) {
        smartRefreshLayout.finishRefresh();
        // The page number echoed in the reply, not the local counter, decides between replacing
        // the list and appending to it.
        if (entity.getPage() == 1) {
            mAdapter.getData().clear();
            // Emptiness is judged by getData, while the adapter receives getShowData. On an empty
            // first page the empty view appears, the album icon hides and load-more is marked
            // finished. In both branches the state view then switches to content.
            if (entity.getData().size() > 0) {
                empty_view.setVisibility(View.GONE);
                my_album_icon.setVisibility(View.VISIBLE);
                mAdapter.setNewData(entity.getShowData());
            } else {
                empty_view.setVisibility(View.VISIBLE);
                my_album_icon.setVisibility(View.GONE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mAdapter.notifyDataSetChanged();
            MultiStateUtils.toContent(multiStateView);
        } else {
            // Later pages append; an empty page marks the list as having no more data.
            if (entity.getData().size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(entity.getShowData());
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
