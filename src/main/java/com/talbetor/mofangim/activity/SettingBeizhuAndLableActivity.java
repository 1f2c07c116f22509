/*
 * Edits a contact's remark name and, when opened with isAddLabel set, also assigns one contact
 * label. The contact uid, current remark and current label come in as intent extras. The label row
 * opens a single-choice label picker, and its result fills label_id. Confirming sends the remark,
 * plus the label if one was picked, through the presenter, and the presenter's success callbacks
 * close the screen. Without isAddLabel the label controls are hidden and the new remark name is
 * returned to the caller.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.SettingRemarksAndLabelContract;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.presenter.SettingRemarksAndLabelPresenter;

/**
 * 设置备注和标签
 */
public class SettingBeizhuAndLableActivity extends BaseMvpActivity<SettingRemarksAndLabelPresenter> implements SettingRemarksAndLabelContract.View {


    private Toolbar toolbar;
    private TextView toolbar_title;
    private TextView tv_sure;
    private EditText et_bz;
    private TextView tv_label;
    private LinearLayout ll_label;
    private TextView tv_label_text;

    private int tag = 0;
    /**
     * Id of the label picked on this screen. It stays empty until the picker returns one, and
     * while it is empty no label request is sent.
     */
    private String label_id = "";

    /**
     * Read from the isAddLabel extra. False hides the label row and makes setRemarks hand the name
     * back as a result.
     */
    private boolean isAdd = false;
    private UserDataBean.TagsDTO tagsDTO;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_beizhu_lable;
    }

    @Override
    protected void initData() {
        // Uses views that initView looks up, so initView must have run first. Without a label
        // extra the label text keeps its layout value.
        tagsDTO = (UserDataBean.TagsDTO) getIntent().getSerializableExtra("label");
        if (tagsDTO != null) {
            tv_label.setText(TextUtils.isEmpty(tagsDTO.getName()) ? "添加标签" : tagsDTO.getName());
        }
        et_bz.setText(getIntent().getStringExtra("remarks"));
        inListener();
    }

    private void inListener() {
        ll_label.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSingle", true);
            bundle.putString("title", "选择标签");
            // Request code 1 is matched in onActivityResult to read the picked label.
            startActivityForResult(SelectContactLabelActivity.class, bundle, 1);
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is always sent, even if it is unchanged or empty, and the label
                // request follows only after a pick. Both success callbacks call finish, so the
                // first response to arrive closes the screen.
                presenter.setRemarks(getIntent().getStringExtra("uid"), et_bz.getText().toString().trim());
                if (!label_id.equals("")) {
                    presenter.setLabel(label_id, getIntent().getStringExtra("uid"), 0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        et_bz = (EditText) findViewById(R.id.tv_beizhu);
        tv_label = (TextView) findViewById(R.id.tv_label);
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        tv_label_text = (TextView) findViewById(R.id.tv_label_txt);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isAdd = getIntent().getBooleanExtra("isAddLabel", false);
        // In remark-only mode the label row cannot be tapped, so label_id stays empty and only the
        // remark request is sent.
        if (!isAdd){
            ll_label.setVisibility(View.GONE);
            tv_label_text.setVisibility(View.GONE);
            toolbar_title.setText("设置备注名");
        }


    }

    @Override
    public SettingRemarksAndLabelPresenter createPresenter() {
        return new SettingRemarksAndLabelPresenter();
    }

    @Override
    public void setLabel(Object o) {
        finish();
    }

    @Override
    public void setRemarks(Object o) {
        // Only in remark-only mode is the trimmed remark returned under "name" with
        // Constants.RESULT_CODE, so the caller can show the new name.
        if (!isAdd){
            setResult(Constants.RESULT_CODE, new Intent().putExtra("name",et_bz.getText().toString().trim()));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for request 1 is accepted whatever its resultCode. The picker must
        // put a ContactLabelBean under "bean".
        if (data != null && requestCode == 1) {
            Bundle bundle = data.getExtras();
            ContactLabelBean labelBean = (ContactLabelBean) bundle.getSerializable("bean");
            tv_label.setText(labelBean.getName());
            // The id becomes a string by being appended to an empty string; for example, id 7
            // becomes "7".
            label_id = labelBean.getId() + "";
        }
    }
}
