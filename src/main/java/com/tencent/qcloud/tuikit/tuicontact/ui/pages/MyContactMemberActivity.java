/*
 * Lets the user tick several contacts from the friend list and returns them to the caller as
 * GroupMemberInfo entries. The select-change listener keeps mMembers in step with the ticked rows.
 * The right title-bar button checks the count against the optional "limit" extra and then finishes
 * with result code 101 and the list under "groupMemberIdList". The "title" extra becomes the
 * centred title, and the logged-in user's ID is passed to the list as already selected.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyContactMemberActivity extends BaseLightActivity {
    private static final String TAG = MyContactMemberActivity.class.getSimpleName();

    private TitleBarLayout mTitleBar;
    private ContactListView mContactListView;
    /**
     * Selected members in the order they were ticked; each select event adds one entry.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<GroupMemberInfo>();
    private int mGroupType = -1;
    private GroupMemberInfo selfInfo;
    private int mJoinTypeIndex = 2;
    private int limit;

    private boolean mCreating;
    private ArrayList<String> mJoinTypes = new ArrayList<>();
    private ArrayList<String> mGroupTypeValue = new ArrayList<>();

    private ContactPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_my_contact_member_activity);
        init();
    }

    private void init() {
        // Without a "limit" extra the default is Integer.MAX_VALUE, so any non-empty selection
        // passes the upper check in toCreateGroupChat.
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        String[] array = getResources().getStringArray(R.array.group_type);
        List<String> list = Arrays.asList(array);
        mGroupTypeValue.addAll(list);
        array = getResources().getStringArray(R.array.group_join_type);
        list = Arrays.asList(array);
        mJoinTypes.addAll(list);
        mTitleBar = findViewById(R.id.group_create_title_bar);
        // The right side shows only the confirm text; its icon is hidden.
        mTitleBar.setTitle(getResources().getString(R.string.sure), ITitleBarLayout.Position.RIGHT);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateGroupChat();
            }
        });
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContactListView = findViewById(R.id.group_create_member_list);
        presenter = new ContactPresenter();
        // Presenter and list view are linked in both directions before loadDataSource, so the
        // loaded friend data reaches this view.
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);

        ArrayList<String> alreadySelectedList = new ArrayList<>();
        // The logged-in user's ID goes to the list as already selected.
        alreadySelectedList.add(TUILogin.getLoginUser());
        mContactListView.setAlreadySelectedList(alreadySelectedList);
        mContactListView.loadDataSource(1);

        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contactItemBean, boolean isSelected) {
                if (isSelected) {
                    GroupMemberInfo groupMember = new GroupMemberInfo();
                    groupMember.setAccount(contactItemBean.getId());
                    groupMember.setNickName(contactItemBean.getNickName());
                    groupMember.setIconUrl(contactItemBean.getAvatarUrl());
                    mMembers.add(groupMember);
                } else {
                    // The loop runs backwards so that removing index i does not shift elements
                    // still to be checked, and it removes every entry with that ID; for example
                    // [a, b, a] with a deselected becomes [b].
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contactItemBean.getId()))
                            mMembers.remove(i);
                    }
                }
            }
        });
        //设置title 的值
        setGroupType( getIntent().getStringExtra("title"));
    }

    public void setGroupType(String title) {
        mTitleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
        // Right title text colour is set after the title so the confirm text uses the title bar
        // font colour.
        mTitleBar.getRightTitle().setTextColor(getResources().getColor(R.color.title_bar_font_color));
    }

    private void toCreateGroupChat() {
        // An empty selection shows a toast and keeps the screen open.
        if (mMembers.size() == 0) {
            ToastUtil.toastLongMessage(getResources().getString(R.string.tips_empty_group_member));
            return;
        }
        // With limit 3, four members are rejected with a toast and the screen stays open, while
        // exactly three pass.
        if (mMembers.size() > limit) {
            ToastUtil.toastLongMessage("最多选择" + limit + "人");
            return;
        }
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("groupMemberIdList",mMembers);
        // The caller must check for result code 101, not RESULT_OK, to read "groupMemberIdList".
        setResult(101,intent.putExtras(bundle));
        finish();
    }
}
