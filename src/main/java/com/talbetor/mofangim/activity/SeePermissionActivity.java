/*
 * Shows the album visibility options from the see_permission_options array as a single-choice list
 * and returns the index the user leaves checked. The selected field is shared by the row binder,
 * the click handler and the done button. A click changes it, a full redraw moves the check mark,
 * and the done button sends whatever it holds at that moment.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.EmptyContract;
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter;

import java.util.Arrays;

import butterknife.BindView;

/**
 * 谁可以看：picks who can see an album. The "permission" extra is the current level and is
 * preselected; "完成" returns the chosen level as "permissions". The level is the option's index:
 * 0 public (the default), 1 friends only, 2 only me.
 */
public class SeePermissionActivity extends BaseMvpActivity<EmptyPresenter> implements EmptyContract.View {

    /**
     * ButterKnife fills these fields by id from activity_see_permission, which is why they are not
     * private.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_all)
    TextView toolbarRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Index of the checked option. initData keeps it between 0 and the option count minus one.
     */
    private int selected;

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.see_permission_title);
        toolbarRight.setText(R.string.see_permission_done);
    }

    @Override
    protected void initViewEvents() {
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarRight.setOnClickListener(v -> {
            // This is sent even when the user changed nothing, so the caller gets the preselected
            // level back.
            setResult(RESULT_OK, new Intent().putExtra("permissions", selected));
            finish();
        });
    }

    @Override
    protected void initData() {
        String[] options = getResources().getStringArray(R.array.see_permission_options);
        // A level outside the options falls back to the default, public.
        selected = getIntent().getIntExtra("permission", 0);
        // With three options, a passed 5 or -1 both become 0.
        if (selected < 0 || selected >= options.length) {
            selected = 0;
        }
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_single_choice, Arrays.asList(options)) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, String item) {
                        CheckedTextView text = helper.getView(android.R.id.text1);
                        text.setText(item);
                        // Each row checks itself against selected, so after a redraw only one row
                        // shows as checked.
                        text.setChecked(helper.getAdapterPosition() == selected);
                    }
                };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selected = position;
            // Redraws every row so the previously checked one clears. Notifying only the tapped
            // row would leave two rows checked.
            quickAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_see_permission;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }
}
