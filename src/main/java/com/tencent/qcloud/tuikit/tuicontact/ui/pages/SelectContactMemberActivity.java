/*
 * Lets the user pick a single contact and returns its nickname, avatar URL and ID to the caller
 * with result code 101. A pick comes either from tapping a row, which finishes at once, or from a
 * search screen started through TUICore with request code 2. That screen's "selectedBean" result
 * is relayed in onActivityResult with the same bundle keys. The layout is shared with the
 * multi-select screen, but the title bar's right-side controls are hidden.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.commonhttp.model.BigBinder;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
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

public class SelectContactMemberActivity extends BaseLightActivity {
    private static final String TAG = SelectContactMemberActivity.class.getSimpleName();

    private TitleBarLayout mTitleBar;
    private ContactListView mContactListView;
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<GroupMemberInfo>();
    private LinearLayout ll_search;

    private ArrayList<String> mJoinTypes = new ArrayList<>();
    private ArrayList<String> mGroupTypeValue = new ArrayList<>();

    private ContactPresenter presenter;
    private ContactItemBean contactItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_my_contact_member_activity);
        init();
    }


    private void init() {
        String[] array = getResources().getStringArray(R.array.group_type);
        List<String> list = Arrays.asList(array);
        mGroupTypeValue.addAll(list);
        array = getResources().getStringArray(R.array.group_join_type);
        list = Arrays.asList(array);
        mJoinTypes.addAll(list);
        mTitleBar = findViewById(R.id.group_create_title_bar);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ll_search = findViewById(R.id.ll_search);
        mContactListView = findViewById(R.id.group_create_member_list);
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);

        // The logged-in user's ID goes to the list as already selected, as on the multi-select
        // screen.
        ArrayList<String> alreadySelectedList = new ArrayList<>();
        alreadySelectedList.add(TUILogin.getLoginUser());
        mContactListView.setAlreadySelectedList(alreadySelectedList);
        mContactListView.loadDataSource(1);
        mContactListView.setSingleSelectMode(false);
        // A row tap returns the contact immediately, with no confirm step.
        mContactListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contactItemBean) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                //将选中的联系人信息返回
                bundle.putString("name",contactItemBean.getNickName());
                bundle.putString("avatar",contactItemBean.getAvatarUrl());
                bundle.putString("uid",contactItemBean.getId());
                setResult(101,intent.putExtras(bundle));
                finish();
            }
        });

        //设置title 的值
        setGroupType( getIntent().getStringExtra("title"));
        //点击去弹出搜索
        ll_search.setOnClickListener(v->{
            // The search screen receives an empty already-selected list, so the logged-in user is
            // not pre-selected there.
            ArrayList<String> alreadySelectedList1 = new ArrayList<>();
            Bundle bundle=new Bundle();
            bundle.putSerializable("alreadySelected",alreadySelectedList1);
            // The contacts currently held by the adapter are serialised to JSON with GsonUtil, and
            // the bytes are wrapped in a BigBinder that goes into the bundle with putBinder.
            bundle.putBinder("bytes",new BigBinder(GsonUtil.GsonString(mContactListView.getAdapter().getmData()).getBytes()));
            // Request code 2 is the value onActivityResult matches to treat the result as a search
            // pick.
            TUICore.startActivity(SelectContactMemberActivity.this,"SearchSelectContactActivityOne",bundle,2);
        });
    }






    /**
     * Sets the centred title and hides the right-side text and icon, because a pick finishes the
     * screen without a confirm button.
     */
    public void setGroupType(String title) {
        mTitleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightTitle().setVisibility(View.GONE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored and this screen stays open.
        if (data == null) {
            return;
        }
        // Only the request code is checked, so any non-null result from the search screen counts
        // as a pick.
        if (requestCode == 2) {
            // Precondition: the result Intent has extras containing a ContactItemBean under
            // "selectedBean", otherwise the following calls fail with a null reference.
            contactItemBean = (ContactItemBean) data.getExtras().getSerializable("selectedBean");
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            //将选中的联系人信息返回
            bundle.putString("name",contactItemBean.getNickName());
            bundle.putString("avatar",contactItemBean.getAvatarUrl());
            bundle.putString("uid",contactItemBean.getId());
            // Forwards the searched contact with the same keys and result code 101 as a direct row
            // tap, then closes this screen too.
            setResult(101,intent.putExtras(bundle));
            finish();
        }

    }
}
