/*
 * Shows the level-up rules page: once the presenter delivers a map, its "content" entry is
 * rendered as HTML into a text view and its "title" entry replaces the placeholder toolbar title.
 */
package com.talbetor.mofangim.activity;

import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.UpLevelRuleContract;
import com.talbetor.mofangim.mvp.presenter.UpLevelRulePresenter;

import java.util.Map;

public class UpLevelRuleActivity extends BaseMvpActivity<UpLevelRulePresenter> implements UpLevelRuleContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not bound by annotation but looked up by id in initView, so it stays null until initView has
     * run and getRuleSuccess must not come earlier.
     */
    private AppCompatTextView content;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_up_level_rule;
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("升级规则");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        content = findViewById(R.id.content);
    }

    @Override
    public UpLevelRulePresenter createPresenter() {
        return new UpLevelRulePresenter();
    }

    @Override
    public void getRuleSuccess(Map<String, String> data) {
        // Html.fromHtml turns markup such as bold tags into styled text instead of showing the
        // tags themselves.
        content.setText(Html.fromHtml(data.get("content")));
        toolbarTitle.setText(data.get("title"));
    }
}
