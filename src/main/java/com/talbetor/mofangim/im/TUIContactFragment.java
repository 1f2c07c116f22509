package com.talbetor.mofangim.im;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbetor.commonhttp.utils.TimContactUtil;
import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

/**
 * The user's friends, kept current while the friend list changes, below the rows that open the
 * new-friend requests and the contact labels. Tapping a friend opens that user's profile.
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
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(entry(inflater, R.string.my_friend, "NewFriendNotificationActivity"));
        root.addView(entry(inflater, R.string.contacts_labels, "ContactLabelActivity"));
        root.addView(contactListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** A row above the friends that opens one of the app's contact screens by name. */
    private static TextView entry(LayoutInflater inflater, int text, String activityName) {
        TextView row = new TextView(inflater.getContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                inflater.getContext().getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(v -> TUIUtils.startActivity(activityName, null));
        return row;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so remarks changed on other screens show up here.
        contactListView.loadDataSource(ContactPresenter.DATA_SOURCE_FRIEND_LIST);
    }
}
