/*
 * Lets the user pick album notes from a paged two-column grid and opens the edit screen with the
 * chosen ids. initView reads the mode extra and wires the toolbar, grid, selection callback, and
 * the refresh, load-more and retry listeners. initData shows the loading state and calls getData,
 * which asks the presenter for a page of either the user's own album or another user's album.
 * Results come back through getAlbumListSuccess or onFail, which update the adapter, the refresh
 * layout and the multi-state view. The page counter and the selected count are shared across all
 * of these callbacks.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.AlbumAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.AlbumContract;
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.GridSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumSelectActivity extends BaseMvpActivity<AlbumPresenter> implements AlbumContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbar_title;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    private RecyclerView.LayoutManager mLayoutManager;
    private AlbumAdapter mAdapter;
    /**
     * Page number sent with the next request; refresh and retry reset it to 1, and load-more adds
     * 1.
     */
    private int page = 1;
    private int mode = 0;//0：自己相册  1：他人相册
    /**
     * Number of items currently marked selected. The confirm click relies on it instead of
     * scanning the list, so it must change on every toggle and be reset whenever page 1 reloads.
     */
    private int selectNum = 0;
    private boolean isManager = false;

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getData();
    }

    @Override
    protected void initView() {
        mode = getIntent().getIntExtra("mode", 0);
        setSupportActionBar(toolbar);
        toolbar_title.setText("选择笔记");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());

        tvAll.setVisibility(View.VISIBLE);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, a toast is shown and the screen stays open.
                if(selectNum==0){
                    ToastUtils.showToast(AlbumSelectActivity.this,"请至少选择一个笔记");
                }else{
                    // Ids of every selected item are joined, each followed by a comma; for
                    // example, selected ids 5 and 9 give "5,9,".
                    StringBuilder idStr = new StringBuilder();
                    for(AlbumEntity.AlbumData albumData:mAdapter.getData()){
                        if(albumData.isSelected()){
                            idStr.append(albumData.getId()+",");
                        }
                    }
                    Intent intent = new Intent(AlbumSelectActivity.this, AlbumEditActivity.class);
                    intent.putExtra("ids",idStr.toString());
                    startActivity(intent);
                    // This screen is finished, so going back from the edit screen does not return
                    // here.
                    finish();
                }
            }
        });

        mLayoutManager = new GridLayoutManager(this, 2);
        //上下左右间距
        GridSpacingItemDecoration divider = new GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext, 5), true, 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(mLayoutManager);
        closeDefaultAnimator(recyclerView);
        mAdapter = new AlbumAdapter(false);
        mAdapter.setManager(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setCheckedListener(new AlbumAdapter.onCheckedListener() {
            @Override
            public void onCheckChange(int position, boolean isMine, boolean isChecked) {
                // Only callbacks with isChecked true do anything, and they flip the item's
                // selected flag instead of copying isChecked. For example, with selectNum at 2,
                // tapping an unselected item selects it and makes selectNum 3; tapping it again
                // brings the count back to 2.
                if(isChecked){
                    mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                    if(mAdapter.getData().get(position).isSelected()) {
                        selectNum = selectNum + 1;
                    }else{
                        selectNum = selectNum - 1;
                    }
                    // Redraws only this cell so its check state matches the flipped flag.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Load-more requests the next page; getAlbumListSuccess appends that page's items.
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            page = page + 1;
            getData();
        });

        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            getData();
        });

        // Tapping the empty or error state restarts from page 1 with the loading view shown.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                page = 1;
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }
        });


    }

    /**
     * 禁止默认的动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // Sets every item animation duration to zero and turns off change animations, so a toggled
        // cell redraws in place without a fade. The cast requires the RecyclerView's animator to
        // be a SimpleItemAnimator.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    private void setSelectText(){
    }

    private void getData() {
        // Mode 0 loads the current user's album; any other value loads the album of the user whose
        // id arrived in the "id" extra.
        if (mode == 0){
            presenter.getSelfAlbumList(page, "");
        }else{
            presenter.getOtherAlbumList(getIntent().getStringExtra("id"),page, "");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_album_select;
    }


    @Override
    public AlbumPresenter createPresenter() {
        return new AlbumPresenter();
    }

    @Override
    public void getAlbumListSuccess(AlbumEntity data) {
        smartRefreshLayout.finishRefresh();
        // The page number reported in the response, not the local counter, decides whether items
        // are replaced or appended.
        if (data.getPage() == 1) {
            // A first page replaces the list, so any earlier selections are gone and the count
            // starts again at 0.
            mAdapter.getData().clear();
            selectNum = 0;
            if (data.getData().size() > 0) {
                MultiStateUtils.toContent(multiStateView);
                mAdapter.setNewData(data.getData());
            } else {
                // An empty first page shows the empty state and turns off further load-more.
                MultiStateUtils.toEmpty1(multiStateView);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // A non-empty later page is appended; an empty one marks the end of the list.
            if (data.getData().size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(data.getData());

            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        // Both the refresh and the load-more indicators are closed because either one may have
        // started the failed request; then the error state is shown.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

}
