/*
 * Contacts tab: it nests a TUIContactFragment in its frame through the child fragment manager and
 * offers a toolbar popup for adding a friend or a group. The popup is built on the first tap and
 * reused afterwards. Both of its actions start "AddMoreActivity" through TUIUtils and differ only
 * in the isGroup flag.
 */
package com.talbetor.mofangim.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpFragment;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.im.Menu;
import com.talbetor.mofangim.im.TUIContactFragment;
import com.talbetor.mofangim.im.TUIUtils;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能：通讯录
 */
public class ContactsFragment extends BaseMvpFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Menu menu;

    public static ContactsFragment newInstance(int type) {
        ContactsFragment contactsFragment = new ContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contactsFragment.setArguments(bundle);
        return contactsFragment;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initData() {
        // The child manager ties the nested contact list to this fragment's lifecycle rather than
        // the activity's.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        TUIContactFragment contactFragment = new TUIContactFragment();
        fragmentTransaction.add(R.id.frameLayout, contactFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initView(View view) {
        toolbarTitle.setText(getResources().getString(R.string.contacts));
        ivChat.setOnClickListener(v -> {
            // Built lazily on the first tap and reused for every later tap.
            if (menu == null) {
                setMenu();
            }
            menu.show();
        });
    }

    private void setMenu() {
        menu = new Menu(mContext, ivChat);
        // Capacity 2 matches the two actions added below.
        List<PopMenuAction> pops = new ArrayList<>(2);
        PopActionClickListener clickListener = new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                PopMenuAction action = (PopMenuAction) data;
                // Actions are matched by their shown text against the same string resources used
                // to name them below, so the match holds in any locale.
                if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.add_friend))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGroup", false);
                    TUIUtils.startActivity("AddMoreActivity", bundle);
                }
                if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.add_group))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGroup", true);
                    TUIUtils.startActivity("AddMoreActivity", bundle);
                }
                // Any action closes the popup once its screen has been started.
                menu.hide();
            }
        };
        // Adds add-friend, then add-group, in that order; all entries share one click listener.
        for (int name : new int[]{R.string.add_friend, R.string.add_group}) {
            PopMenuAction action = new PopMenuAction();
            action.setActionName(getResources().getString(name));
            action.setActionClickListener(clickListener);
            pops.add(action);
        }
        menu.setMenuAction(pops);
    }
}
