/*
 * Creates a contact label from a name the user types and the members the previous screen chose.
 * initData reads the member list, or keeps an empty list when the extra is absent, and shows the
 * member count. save checks the name, joins the member accounts and sends both through
 * CreateLabelPresenter. getCreateLabel runs once the label exists, sets RESULT_OK and closes the
 * screen.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivitySaveLabelBinding;
import com.talbetor.mofangim.mvp.contract.CreateLabelContract;
import com.talbetor.mofangim.mvp.presenter.CreateLabelPresenter;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;

import java.util.ArrayList;

/**
 * 保存标签：names a new contact label for the members chosen on the previous screen
 * ("groupMemberIdList"). After the server creates it, the screen returns an empty result intent so
 * the caller closes too.
 */
public class SaveLabelActivity extends BaseMvpActivity<CreateLabelPresenter> implements CreateLabelContract.View {

    private ActivitySaveLabelBinding binding;
    /**
     * Starts empty, so the count and save still work when no members were passed.
     */
    private ArrayList<GroupMemberInfo> members = new ArrayList<>();

    @Override
    protected void initView() {
        binding = ActivitySaveLabelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.toolbarTitle.setText(R.string.save_label_title);
    }

    @Override
    protected void initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        ArrayList<GroupMemberInfo> extra = (ArrayList<GroupMemberInfo>) getIntent().getSerializableExtra("groupMemberIdList");
        if (extra != null) {
            members = extra;
        }
        // For example, three passed members show 3, and a missing extra shows 0.
        binding.tvMemberCount.setText(getString(R.string.save_label_member_count, members.size()));
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public CreateLabelPresenter createPresenter() {
        return new CreateLabelPresenter();
    }

    /**
     * Sends the trimmed name with the member accounts joined by commas, e.g. "a,b".
     */
    private void save() {
        String name = binding.etLabelName.getText().toString().trim();
        // A name made only of spaces trims to empty and is refused here, before any request.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.save_label_name_empty));
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (GroupMemberInfo member : members) {
            // A comma goes before every account but the first, so the string never starts or ends
            // with one.
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(member.getAccount());
        }
        presenter.getCreateLabel(name, ids.toString());
    }

    @Override
    public void getCreateLabel(Object result) {
        // The intent carries no extras; the result code alone is the signal.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
