/* Stand-in for TUIKit (not served here): presenter of a friend's profile. The app only creates
   it; the profile screen is the app's own. */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

public class FriendProfilePresenter {

    public FriendProfilePresenter() {
    }
}
