/*
 * Lets the user choose who a moment is shown to or hidden from. Each row starts a picker for
 * result with its own request code: MyContactMemberActivity for friends, or
 * SelectContactLabelActivity set to a single label. onActivityResult turns the picker's data into
 * a tag, comma-joined ids and names. finishWith then returns these with RESULT_OK and closes the
 * screen. If a result has no data or no usable choice, the screen stays open.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityPartiallyVisibleBinding;
import com.talbetor.mofangim.mvp.contract.EmptyContract;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.MyContactMemberActivity;

import java.util.ArrayList;

/**
 * Picks who a moment is shown to ("部分可见") or hidden from ("不给谁看"), either as friends or as
 * one contact label. The "title" extra names the screen. The result carries "tag" ("friends" or
 * "label"), "ids" (comma-joined) and "nickname" (comma-joined names).
 */
public class PartiallyVisibleActivity extends BaseMvpActivity<EmptyPresenter> implements EmptyContract.View {

    /**
     * The request codes tell onActivityResult which picker is answering.
     */
    private static final int REQUEST_FRIENDS = 1;
    private static final int REQUEST_LABEL = 2;

    private ActivityPartiallyVisibleBinding binding;

    @Override
    protected void initView() {
        // The content view comes from this binding, not from getLayoutResId, which returns 0.
        binding = ActivityPartiallyVisibleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same title is passed on to the friend picker.
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initViewEvents() {
        binding.llSelectFriend.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getIntent().getStringExtra("title"));
            startActivityForResult(MyContactMemberActivity.class, bundle, REQUEST_FRIENDS);
        });
        binding.llSelectLabel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Asks the label picker for a single label; only one bean is read back.
            bundle.putBoolean("isSingle", true);
            bundle.putString("title", "选择标签");
            startActivityForResult(SelectContactLabelActivity.class, bundle, REQUEST_LABEL);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice returns no data and leaves this screen open.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // The friend branch does not check resultCode, only whether a member list came back. The
        // label branch needs Constants.RESULT_CODE.
        if (requestCode == REQUEST_FRIENDS) {
            ArrayList<GroupMemberInfo> members = (ArrayList<GroupMemberInfo>) data.getExtras().getSerializable("groupMemberIdList");
            // A missing or empty selection returns nothing and leaves the screen open.
            if (members == null || members.isEmpty()) {
                return;
            }
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (GroupMemberInfo member : members) {
                // The comma goes before every item except the first, and both builders grow
                // together, so the nth id matches the nth name. Example: accounts "101" and "102"
                // named Ann and Bo give ids "101,102" and nickname "Ann,Bo".
                if (ids.length() > 0) {
                    ids.append(",");
                    names.append(",");
                }
                ids.append(member.getAccount());
                names.append(member.getNickName());
            }
            finishWith("friends", ids.toString(), names.toString());
        } else if (requestCode == REQUEST_LABEL && resultCode == Constants.RESULT_CODE) {
            ContactLabelBean label = (ContactLabelBean) data.getSerializableExtra("bean");
            if (label != null) {
                // A label returns its id as ids and its name as nickname.
                finishWith("label", String.valueOf(label.getId()), label.getName());
            }
        }
    }

    /**
     * Both pickers end here with RESULT_OK; only tag tells the caller which kind of choice was
     * made.
     */
    private void finishWith(String tag, String ids, String nickname) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("ids", ids);
        bundle.putString("nickname", nickname);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
