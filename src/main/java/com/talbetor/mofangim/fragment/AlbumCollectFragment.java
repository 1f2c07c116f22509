/*
 * Shows the user's collected albums in a two-column staggered grid, paged and filtered by a search
 * box. Each load goes through getData to the presenter, which answers with getDataSuccess or
 * onFail. A page-1 response replaces the list and a later page is appended. A selection mode
 * counts checked albums, and the selected set is forwarded in one of two ways. When isChat is set,
 * picked albums are returned to the hosting activity as a result. Otherwise they go to a forward
 * dialog or to the detail screen.
 */
package com.talbetor.mofangim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.shape.view.ShapeEditText;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.AlbumDetailActivity;
import com.talbetor.mofangim.activity.ForwardSelectActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.talbetor.mofangim.activity.SelectMyGroupActivityOne;
import com.talbetor.mofangim.adapter.AlbumAdapter;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpFragment;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.AlbumCollectContract;
import com.talbetor.mofangim.mvp.presenter.AlbumCollectPresenter;
import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.mofangim.utils.RecyclerViewAnimUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.GridSpacingItemDecoration;
import com.talbetor.mofangim.view.dialog.BottomSelectDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收藏相册
 */
public class   AlbumCollectFragment extends BaseMvpFragment<AlbumCollectPresenter> implements AlbumCollectContract.View {

    @BindView(R.id.selected)
    AppCompatTextView selected;
    @BindView(R.id.cancel)
    AppCompatTextView cancel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.search)
    ShapeEditText search;
    private AlbumAdapter mAdapter;

    /**
     * True while checkboxes are shown. It is set by the first tap on selected and cleared by
     * cancel.
     */
    private boolean isManager = false;
    /**
     * Running count of checked albums shown in the 转发(n) label. Each checkbox toggle adds or
     * removes one, and cancel resets it to 0.
     */
    private int selectNum = 0;
    /**
     * One-based page of the current request. It is reset to 1 by refresh and by search edits, and
     * advanced by load-more.
     */
    private int page = 1;
    /**
     * Set only when a page above 1 fails, so the next load-more asks for the same page again
     * instead of skipping it.
     */
    private boolean pageFailed;
    private boolean isChat;

    /**
     * Used when the system recreates the fragment. isChat then comes back from the arguments.
     */
    public AlbumCollectFragment() {

    }

    /**
     * isChat is stored in the arguments rather than a field, so it is still there when the
     * no-argument constructor is used on recreation.
     */
    public AlbumCollectFragment(boolean isChat) {
        Bundle args = new Bundle();
        args.putBoolean("isChat", isChat);
        setArguments(args);
    }

    public static AlbumCollectFragment newInstance(boolean isChat) {
        AlbumCollectFragment fragment = new AlbumCollectFragment(isChat);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_album_collect;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected AlbumCollectPresenter createPresenter() {
        return new AlbumCollectPresenter();
    }

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getData();
    }

    @Override
    protected void initView(View view) {
        // Missing arguments mean isChat is false.
        isChat = getArguments() != null && getArguments().getBoolean("isChat");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two spans with 5dp converted to pixels, matching the two columns of the layout manager.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext, 5.0f), true, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new AlbumAdapter();
        recyclerView.setAdapter(mAdapter);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {

        });

        // isCheckBox true toggles the item's selected flag and adjusts the count. For example,
        // checking two albums then unchecking one shows 转发(1). A tap outside the checkbox either
        // returns the album to the caller in chat mode or opens its detail page.
        mAdapter.setCheckedListener(new AlbumAdapter.onCheckedListener() {
            @Override
            public void onCheckChange(int position, boolean isCheck, boolean isCheckBox) {
                if (isCheckBox) {
                    mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                    if (mAdapter.getData().get(position).isSelected()) {
                        selectNum += 1;
                    } else {
                        selectNum -= 1;
                    }
                    selected.setText("转发(" + selectNum + ")");
                    mAdapter.notifyItemChanged(position);
                } else {
                    if (isChat) {
                        Bundle bundle = new Bundle();
                        bundle.putString("album_id", mAdapter.getItem(position).getId() + "");
                        bundle.putString("title", mAdapter.getItem(position).getTitle() + "");

                        // Entries from spFm come first with type 0, then entries from tuImages
                        // with type 1. With one spFm and two tuImages entries the JSON holds three
                        // items typed 0, 1, 1.
                        List<AlbumImagesBean> datalist = new ArrayList<>();

                        if (mAdapter.getData().get(position).getSpFm().size() > 0) {
                            for (String string : mAdapter.getData().get(position).getSpFm()) {
                                AlbumImagesBean bean = new AlbumImagesBean();
                                bean.type = 0;
                                bean.pic = string;
                                datalist.add(bean);
                            }
                        }

                        if (mAdapter.getData().get(position).getTuImages().size() > 0) {
                            for (String string : mAdapter.getData().get(position).getTuImages()) {
                                AlbumImagesBean bean = new AlbumImagesBean();
                                bean.type = 1;
                                bean.pic = string;
                                datalist.add(bean);
                            }
                        }

                        bundle.putString("images", GsonUtil.GsonString(datalist));
                        bundle.putBoolean("isAlbum", true);
                        bundle.putSerializable("bean", mAdapter.getItem(position));
                        // The album goes back to the hosting activity as its result, and that
                        // activity is closed.
                        mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                        mContext.finish();
                    } else {
                        // Outside chat mode the detail screen opens with the album id in
                        // MODE_SELF.
                        startActivity(new Intent(mContext, AlbumDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId()).putExtra("mode", AlbumDetailActivity.MODE_SELF));
                    }

                }
            }
        });

        // Pull-to-load-more entry point.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request, unless the last load-more failed and that page
            // is asked for again. getDataSuccess decides append or replace from the page in the
            // response.
            if (!pageFailed) {
                page++;
            }
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always starts over from the first page.
            page = 1;
            getData();
        });

        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                // Tapping the empty or error view shows loading again and retries the current
                // page.
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }

        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change resets to page 1 and sends a new request with the trimmed
                // query.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Clears pageFailed before each request so that only a failure of this request can set it
     * again.
     */
    private void getData() {
        pageFailed = false;
        presenter.getData(page, search.getText().toString().trim());
    }

    @OnClick({R.id.selected, R.id.cancel})
    @SingleClick
    public void onViewClicked(View view) {

        // The first tap on selected enters selection mode. Later taps gather the checked albums
        // and forward them through the dialog, or return them as a multi-item result in chat mode.
        // With nothing checked, a toast is shown instead.
        switch (view.getId()) {
            case R.id.selected:
                if (!isManager) {
                    isManager = true;
                    mAdapter.setManager(true);
                    selected.setText("转发(" + selectNum + ")");
                    mAdapter.notifyDataSetChanged();
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    List<AlbumEntity.AlbumData> list = new ArrayList<>();
                    for (AlbumEntity.AlbumData data : mAdapter.getData()) {
                        if (data.isSelected()) {
                            list.add(data);
                        }
                    }
                    if (list.size() > 0) {
                        if (!isChat) {
                            forward(list);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ismuti", true);
                            bundle.putBoolean("isAlbum", true);
                            bundle.putSerializable("datalist", (Serializable) list);
                            mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                            mContext.finish();
                        }
                    } else {
                        ToastUtils.show(mContext, "暂未选中任何相册");
                    }

                }

                break;
            case R.id.cancel:
                // Leaves selection mode, resets the label and the count, and clears every item's
                // selected flag.
                isManager = false;
                mAdapter.setManager(false);
                mAdapter.notifyDataSetChanged();
                selected.setText("选择");
                selectNum = 0;
                cancel.setVisibility(View.GONE);
                mAdapter.getData().forEach(item -> item.setSelected(false));
                break;
        }
    }

    /**
     * The four dialog rows map to positions 0 to 3. Positions 0 to 2 start a picker for request
     * code 2 with tag transferAlbumList and the chosen list. Position 3 only closes the dialog.
     */
    private void forward(List<AlbumEntity.AlbumData> list) {
        new BottomSelectDialog.Builder(mContext)
                .setCanceledOnTouchOutside(true)
                .setDatas(Arrays.asList("转发到会话", "转发到好友", "转发到群聊", "取消"))
                .setListener((position, dialog) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // This picker is not sent a mode extra, unlike the friend and group
                            // pickers.
                            startActivityForResult(new Intent(mContext, ForwardSelectActivity.class).putExtra("type", 1).putExtra("tag", "transferAlbumList").putExtra("datalist", (Serializable) list), 2);
                            break;
                        case 1:
                            startActivityForResult(new Intent(mContext, MyMassMessagingMemberActivity.class).putExtra("type", 1).putExtra("title", "选择好友")
                                    .putExtra("tag", "transferAlbumList").putExtra("datalist", (Serializable) list).putExtra("mode", 1), 2);
                            break;
                        case 2:
                            Intent intent = new Intent(mContext, SelectMyGroupActivityOne.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("title", "选择群聊");
                            intent.putExtra("tag", "transferAlbumList");
                            intent.putExtra("mode", 1);
                            intent.putExtra("datalist", (Serializable) list);
                            startActivityForResult(intent, 2);
                            break;
                        case 3:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page keeps the list. A failed first page switches to the error view.
        if (page > 1) {
            pageFailed = true;
        } else {
            MultiStateUtils.toError(multiStateView);
        }
    }

    @Override
    public void getDataSuccess(AlbumEntity communityAlbumEntity) {
        smartRefreshLayout.finishRefresh();
        // Append or replace is chosen from the page in the response, not the page field. Page 1
        // clears the list and shows either the content or the empty view. An empty page 1 also
        // stops further load-more.
        if (communityAlbumEntity.getPage() == 1) {
            mAdapter.getData().clear();
            if (communityAlbumEntity.getData().size() > 0) {
                MultiStateUtils.toContent(multiStateView);
                mAdapter.setNewData(communityAlbumEntity.getData());
            } else {
                MultiStateUtils.toEmpty1(multiStateView);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty later page leaves the list as it is and marks no more data. For example, an
            // empty page 3 keeps the first two pages shown.
            if (communityAlbumEntity.getData().size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(communityAlbumEntity.getData());
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

}
