/*
 * Loads all of the user's groups once and keeps them in allGroups, then shows in shownGroups only
 * those whose name or remark contains the typed text. Both a text change and a data load run
 * filter over allGroups, so the results follow the search box even when the list arrives after the
 * user has started typing. A tap takes the group at that position in shownGroups and closes the
 * screen with it as the result.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyGroupAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivitySearchSelectMyGroupOneBinding;
import com.talbetor.mofangim.mvp.contract.MyGroupContract;
import com.talbetor.mofangim.mvp.presenter.MyGroupPresenter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the user's groups by name or remark and picks one. The "alreadySelected" extra holds
 * the ids chosen so far; the result returns that list with the picked id added, plus the picked
 * group as "selectedBean".
 */
public class SearchSelectMyGroupActivityOne extends BaseMvpActivity<MyGroupPresenter> implements MyGroupContract.View {

    private ActivitySearchSelectMyGroupOneBinding binding;
    /**
     * Every group from the last load. The filter reads from this list and never changes it.
     */
    private final List<MyGroupBean> allGroups = new ArrayList<>();
    /**
     * The filtered subset. This is the list handed to the adapter, so filter refills it in place
     * rather than replacing it, and row positions index into it.
     */
    private final List<MyGroupBean> shownGroups = new ArrayList<>();
    private MyGroupAdapter adapter;

    @Override
    protected void initView() {
        // The content view comes from this binding, not from getLayoutResId, which returns 0.
        binding = ActivitySearchSelectMyGroupOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.toolbarTitle.setText(R.string.search_my_group_title);
        adapter = new MyGroupAdapter(R.layout.item_my_group, shownGroups, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener(v -> finish());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces counts as empty and clears the
                // list.
                filter(s.toString().trim());
            }
        });
        // The position is looked up in shownGroups at click time, so it matches the rows drawn
        // after the last filter.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> select(shownGroups.get(position)));
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter();
    }

    @Override
    public void getData(List<MyGroupBean> result) {
        // Clearing first makes a reload replace the groups. A null result leaves the list empty.
        allGroups.clear();
        if (result != null) {
            allGroups.addAll(result);
        }
        // Reapplies whatever is already typed, so text entered before the data came still filters
        // it.
        filter(binding.etSearch.getText().toString().trim());
    }

    /**
     * This screen searches groups only; member search results are not used.
     */
    @Override
    public void searchMemberSuccess(List<GroupMemberInfo> result) {
    }

    /**
     * An empty keyword lists nothing; otherwise groups whose name or remark contains it are shown.
     */
    private void filter(String keyword) {
        shownGroups.clear();
        if (!keyword.isEmpty()) {
            for (MyGroupBean group : allGroups) {
                // This is a case-sensitive substring match: "ab" finds "Lab" but not "AB". A group
                // matches when either field contains the keyword.
                if (contains(group.getGroup_name(), keyword) || contains(group.getBeizhu(), keyword)) {
                    shownGroups.add(group);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String keyword) {
        // A missing name or remark never matches.
        return text != null && text.contains(keyword);
    }

    private void select(MyGroupBean group) {
        List<String> selected = new ArrayList<>();
        // The list is read from the intent on each pick. A missing extra starts from an empty
        // list.
        List<String> already = (List<String>) getIntent().getSerializableExtra("alreadySelected");
        if (already != null) {
            selected.addAll(already);
        }
        // The id is compared and stored as text, so it has to match the form of the ids already in
        // the list.
        String id = group.getId() + "";
        // Picking a group that is already listed does not add it twice, but it is still returned
        // as selectedBean.
        if (!selected.contains(id)) {
            selected.add(id);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("alreadySelected", (Serializable) selected);
        bundle.putSerializable("selectedBean", group);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
