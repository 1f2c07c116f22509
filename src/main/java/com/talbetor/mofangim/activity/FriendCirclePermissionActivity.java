/*
 * Shows a pull-to-refresh, load-more list from the presenter and lets the user remove entries one
 * at a time. page and loadingMore are shared state: a refresh resets page to 1, a load more
 * advances it, and onFail steps it back after a failed load more, so the next attempt asks for the
 * same page. getDataSuccess replaces or appends rows according to page. removeSuccess drops the
 * row at the position that was passed to remove. Both update the empty hint.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityFriendCirclePermissionBinding;
import com.talbetor.mofangim.mvp.contract.FriendCirclePermissionListContract;
import com.talbetor.mofangim.mvp.model.FriendCirclePermissionEntity;
import com.talbetor.mofangim.mvp.presenter.FriendCirclePermissionListPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

/**
 * 朋友圈权限：the users who may not see the user's moments, page by page. "移除" takes a user off
 * the list.
 */
public class FriendCirclePermissionActivity extends BaseMvpActivity<FriendCirclePermissionListPresenter>
        implements FriendCirclePermissionListContract.View {

    /** List type of the users who cannot see the moments. */
    private static final int TYPE_INVISIBLE_LIST = 3;
    /** Removal type for an entry of that list. */
    private static final int TYPE_INVISIBLE = 1;

    private ActivityFriendCirclePermissionBinding binding;
    /**
     * The page last requested; while it is 1, the next success replaces the list.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending; onFail uses it to undo the page increment.
     */
    private boolean loadingMore;

    private final BaseQuickAdapter<FriendCirclePermissionEntity.Item, BaseViewHolder> adapter =
            new BaseQuickAdapter<FriendCirclePermissionEntity.Item, BaseViewHolder>(R.layout.item_friend_circle_permission) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, FriendCirclePermissionEntity.Item item) {
                    helper.setText(R.id.tv_name, item.getNickname());
                    // Registers tv_remove as a clickable child, so its taps reach the item child
                    // click listener set in initViewEvents.
                    helper.addOnClickListener(R.id.tv_remove);
                    GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()), (ImageView) helper.getView(R.id.iv_avatar), new RequestOptions());
                }
            };

    @Override
    protected void initView() {
        // The content view comes from this binding, not from getLayoutResId, which returns 0.
        binding = ActivityFriendCirclePermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.toolbarTitle.setText(R.string.friend_circle_permission_title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh clears the load-more flag, so a failed refresh does not decrement page
            // below 1.
            loadingMore = false;
            page = 1;
            presenter.getList(page, TYPE_INVISIBLE_LIST);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingMore = true;
            // Incremented before the request is sent; for example, page 2 becomes 3, and onFail
            // takes it back to 2 if the request fails.
            page++;
            presenter.getList(page, TYPE_INVISIBLE_LIST);
        });
        // The entry id goes to the server, and the position comes back through removeSuccess to
        // say which row to drop.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                presenter.remove(adapter.getData().get(position).getId(), TYPE_INVISIBLE, position));
    }

    @Override
    protected void initData() {
        // The first load uses page 1 without going through the refresh listener.
        presenter.getList(page, TYPE_INVISIBLE_LIST);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public FriendCirclePermissionListPresenter createPresenter() {
        return new FriendCirclePermissionListPresenter();
    }

    /**
     * Page 1 replaces the list and later pages append; an empty page ends loading more.
     */
    @Override
    public void getDataSuccess(FriendCirclePermissionEntity data) {
        // Cleared first, so a later onFail does not treat this finished request as a pending load
        // more.
        loadingMore = false;
        binding.refreshLayout.finishRefresh();
        // page is read when the reply arrives, so it reflects the last request that was sent.
        if (page == 1) {
            adapter.setNewData(data.getData());
        } else {
            adapter.addData(data.getData());
        }
        // For example, page 3 returning no items keeps pages 1 and 2 on screen and stops further
        // load more; on page 1 it leaves the list empty.
        if (data.getData().isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        updateEmpty();
    }

    @Override
    public void removeSuccess(int position) {
        // Removes by adapter position, the same position that was given to presenter.remove.
        adapter.remove(position);
        updateEmpty();
    }

    @Override
    public void onFail() {
        // The base handling runs first; then the list's own paging state is restored.
        super.onFail();
        if (loadingMore) {
            loadingMore = false;
            // Steps back to the page that last succeeded, so pulling up again retries the same
            // page.
            page--;
        }
        // Both are finished because the failed request may have come from either gesture.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void updateEmpty() {
        // Checked after every change to the data, so the hint appears once the last entry is
        // removed or a first page comes back empty.
        binding.tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
