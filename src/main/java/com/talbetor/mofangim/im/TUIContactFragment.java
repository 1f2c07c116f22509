package com.talbetor.mofangim.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbetor.commonhttp.utils.TimContactUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

/**
 * The user's friends, kept current while the friend list changes. Tapping a friend opens that
 * user's profile.
 */
public class TUIContactFragment extends Fragment {

    private ContactListView contactListView;
    private ContactPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contactListView = new ContactListView(inflater.getContext());
        contactListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        presenter = new ContactPresenter();
        presenter.setContactListView(contactListView);
        presenter.setFriendListListener();
        contactListView.setPresenter(presenter);
        contactListView.setOnItemClickListener((position, contact) -> {
            if (contact != null) {
                TimContactUtil.clickUser(contact.getId());
            }
        });
        return contactListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so remarks changed on other screens show up here.
        contactListView.loadDataSource(ContactPresenter.DATA_SOURCE_FRIEND_LIST);
    }
}
