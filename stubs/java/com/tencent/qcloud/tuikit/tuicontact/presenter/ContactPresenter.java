/* Stand-in for TUIKit (not served here): loads contacts for a ContactListView and reloads them
   when the friend list changes. */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactPresenter {
    private static final String TAG = "ContactPresenter";
    /** The user's friends. */
    public static final int DATA_SOURCE_FRIEND_LIST = 1;

    private ContactListView contactListView;
    private int dataSource = -1;
    private V2TIMFriendshipListener friendshipListener;

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    /**
     * Reloads the shown list whenever friends are added, removed or changed.
     */
    public void setFriendListListener() {
        if (friendshipListener != null) {
            return;
        }
        friendshipListener = new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                reload();
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                reload();
            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
                reload();
            }
        };
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener);
    }

    private void reload() {
        if (dataSource != -1) {
            loadDataSource(dataSource);
        }
    }

    /**
     * Loads the list of the given kind. Only DATA_SOURCE_FRIEND_LIST exists; any other kind
     * shows an empty list.
     */
    public void loadDataSource(int dataSource) {
        this.dataSource = dataSource;
        if (dataSource != DATA_SOURCE_FRIEND_LIST) {
            deliver(new ArrayList<>());
            return;
        }
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> contacts = new ArrayList<>();
                if (friends != null) {
                    for (V2TIMFriendInfo friend : friends) {
                        contacts.add(toContact(friend));
                    }
                }
                Collator collator = Collator.getInstance(Locale.CHINA);
                Collections.sort(contacts, (a, b) -> collator.compare(
                        String.valueOf(a.getDisplayName()), String.valueOf(b.getDisplayName())));
                deliver(contacts);
            }

            @Override
            public void onError(int code, String desc) {
                TUIContactLog.e(TAG, "getFriendList error " + code + " " + desc);
                deliver(new ArrayList<>());
            }
        });
    }

    private void deliver(List<ContactItemBean> contacts) {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(contacts);
        }
    }

    private static ContactItemBean toContact(V2TIMFriendInfo friend) {
        ContactItemBean bean = new ContactItemBean();
        bean.setId(friend.getUserID());
        bean.setRemark(friend.getFriendRemark());
        V2TIMUserFullInfo profile = friend.getUserProfile();
        if (profile != null) {
            bean.setNickName(profile.getNickName());
            bean.setAvatarUrl(profile.getFaceUrl());
        }
        return bean;
    }
}
