/*
 * Lists the non-administrator members of a community, with a search field and paging. initView
 * reads the community id and the viewer's role, builds the adapter over mList and wires item taps,
 * row buttons, refresh, load more and search. refresh resets page to 1, and getMemberList asks the
 * presenter for that page using the current search text. The presenter answers with
 * getAdministrator or onFail. After a delete or blacklist succeeds, the list reloads from page 1.
 * page and mList are the shared state that every request and answer reads or changes.
 */
package com.talbetor.mofangim.activity;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbetor.commonhttp.utils.TimContactUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.CommunityMemberAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityOtherCommunityMemberBinding;
import com.talbetor.mofangim.mvp.contract.CommunityAdministratorContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区其他成员列表: the members of community "id" who are not administrators (type 3), with a
 * search field, pull to refresh and load more. shenfen is the viewer's role and decides the row
 * controls: the owner (1) can delete a member, anyone else can blacklist one.
 */
public class OtherCommunityMemberActivity extends BaseMvpActivity<CommunityMemberPresenter> implements CommunityAdministratorContract.View {

    private ActivityOtherCommunityMemberBinding binding;
    private CommunityMemberAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is later passed again to setNewData;
     * answers change it in place.
     */
    private final List<CommunityMemberBean> mList = new ArrayList<>();
    private String communityId;
    /**
     * The last page requested. Load more raises it before the request, and onFail rolls it back.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityOtherCommunityMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        communityId = getIntent().getStringExtra("id");
        // 0 when the extra is absent; the adapter receives the value as is.
        int shenfen = getIntent().getIntExtra("shenfen", 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommunityMemberAdapter(R.layout.item_community_member, mList, shenfen);
        binding.recyclerView.setAdapter(adapter);

        // Tapping a row opens that user through TimContactUtil, passing the id as a string.
        adapter.setOnItemClickListener((a, view, position) ->
                TimContactUtil.clickUser(adapter.getItem(position).getId() + ""));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            int userId = adapter.getItem(position).getId();
            if (view.getId() == R.id.tv_del) {
                // The presenter reports back through getDelMember or laheiSuccess, and both of
                // those refresh the list.
                presenter.getDelMember(userId, communityId);
            } else if (view.getId() == R.id.tv_lahei) {
                // 1 puts the member on the blacklist.
                presenter.laheiMember(userId, communityId, 1);
            }
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request, so a failure has to lower it again.
            page++;
            getMemberList();
        });
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Other actions return false and keep
            // their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public CommunityMemberPresenter createPresenter() {
        return new CommunityMemberPresenter();
    }

    private void refresh() {
        page = 1;
        getMemberList();
    }

    /**
     * The search text is read on every request, so a new query only needs a refresh.
     */
    private void getMemberList() {
        // The search text is sent as typed, including an empty string when the field is empty.
        presenter.getAdministrator(communityId, 3, page, binding.search.getText().toString());
    }

    @Override
    public void onFail() {
        super.onFail();
        binding.refreshLayout.finishRefresh(false);
        // Example: load more goes from page 2 to 3 and fails while loading, so page returns to 2
        // and the next load more asks for 3 again. A failed refresh leaves page at 1.
        if (binding.refreshLayout.isLoading() && page > 1) {
            page--;
        }
        binding.refreshLayout.finishLoadMore(false);
    }

    /**
     * Page 1 replaces the rows and later pages append; an empty page ends loading more.
     */
    @Override
    public void getAdministrator(List<CommunityMemberBean> list) {
        // Page 1 clears the old rows, so a refresh or a new search never mixes with an earlier
        // result.
        if (page == 1) {
            mList.clear();
            binding.refreshLayout.finishRefresh();
        }
        mList.addAll(list);
        adapter.setNewData(mList);
        // An empty page, even page 1, marks that there is no more data to load.
        if (list.isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getCommunityData(CommunityDataBean bean) {
    }

    @Override
    public void getDelMember(Object result) {
        refresh();
    }

    @Override
    public void laheiSuccess(Object result) {
        refresh();
    }

    @Override
    public void addAdministrator(Object result) {
    }

    @Override
    public void editAdministratorSuccess(Object result) {
    }
}
