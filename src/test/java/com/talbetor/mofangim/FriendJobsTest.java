/*
 * Robolectric tests that drive the app's friend and contact screens against the shared SERVER
 * store and IM session inherited from AppTestSupport. The helpers build on one another: ensure
 * creates accounts, logIn from the base class switches the current user, contacts opens the
 * contacts tab, and search, sendRequest and answer walk the friend-request flow on top of it.
 * Robolectric does not launch activities that a click starts, so each step takes the intent with
 * nextStarted and builds that screen itself. Results arrive asynchronously, so steps wait with
 * waitFor and compare toast counts or screen text before going on.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.talbetor.mofangim.activity.AboutActivity;
import com.talbetor.mofangim.activity.AddFriendDataActivity;
import com.talbetor.mofangim.activity.ComplainAcitivity;
import com.talbetor.mofangim.activity.AddMeTypeActivity;
import com.talbetor.mofangim.activity.AddLabelMemberActivity;
import com.talbetor.mofangim.activity.AddMoreActivity;
import com.talbetor.mofangim.activity.ContactLabelActivity;
import com.talbetor.mofangim.activity.ContactLabelMemberActivity;
import com.talbetor.mofangim.activity.ForwardSelectActivity;
import com.talbetor.mofangim.activity.FriendPermissionActivity;
import com.talbetor.mofangim.activity.MoreUserDataActivity;
import com.talbetor.mofangim.activity.SaveLabelActivity;
import com.talbetor.mofangim.activity.SelectContactLabelActivity;
import com.talbetor.mofangim.activity.SettingBeizhuAndLableActivity;
import com.talbetor.mofangim.activity.SettingUserDataActivity;
import com.talbetor.mofangim.activity.UserDataActivity;
import com.talbetor.commonhttp.activity.BlackListActivity;
import com.talbetor.commonhttp.activity.GridImageAdapter;
import com.talbetor.commonhttp.activity.ReportActivity;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import com.talbetor.mofangim.activity.NewFriendNotificationActivity;
import com.talbetor.mofangim.fragment.ContactsFragment;
import com.talbetor.mofangim.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends and contacts: finding and adding friends, requests, profiles, labels, forwarding. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest extends AppTestSupport {

    /**
     * Every account is registered with this password and every logIn call uses it, so changing it
     * here keeps both in step.
     */
    private static final String PW = "secret55";

    // ---- helpers ----

    private static void ensure(String... phones) {
        // Registers a phone only when the store has no active account for it, so tests can call
        // ensure repeatedly or with overlapping phones without registering anyone twice.
        for (String phone : phones) {
            if (SERVER.store().findActive(phone) == null) {
                SERVER.store().register(phone, PW, "robolectric");
            }
        }
    }

    private static String nick(String phone) {
        // Screens are checked against this nickname; a phone that was never registered fails here
        // with a NullPointerException, because findActive returns null.
        return (String) SERVER.store().findActive(phone).profile.get("nickname");
    }

    /** The first view under root whose text is exactly text, or null. */
    static View withText(View root, String text) {
        // The search is depth-first: the view itself first, then its children in index order. A
        // match needs the whole text to be equal, and visibility is not checked, so hidden views
        // can match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        // Searching from the decor view covers everything in the activity's window, not only its
        // content view.
        return activity.getWindow().getDecorView();
    }

    static View waitForText(View root, String text) {
        // waitFor polls a boolean, so the view is searched for once more after the wait to return
        // it.
        waitFor("\"" + text + "\" to show", () -> withText(root, text) != null);
        return withText(root, text);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the main screen's contacts tab and returns its view once the friends are listed. */
    static View contacts(MainActivity main) {
        // The click only switches fragments. The wait accepts a ContactsFragment only once it is
        // added, not hidden, has a view and shows the my_friend entry, which means its list has
        // been built.
        main.findViewById(R.id.contacts_btn).performClick();
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        View[] view = new View[1];
        waitFor("the contacts tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactsFragment && f.isAdded() && !f.isHidden() && f.getView() != null
                        && withText(f.getView(), main.getString(R.string.my_friend)) != null) {
                    view[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return view[0];
    }

    /** Searches key on the contacts tab's "add friend" screen. */
    static AddMoreActivity search(MainActivity main, String key) {
        // iv_chat opens a popup menu, which the shadow application reports as its latest popup.
        // Its add_friend entry starts AddMoreActivity, which is built from the captured intent
        // before the key is typed and searched. The method returns without waiting for a result.
        contacts(main).findViewById(R.id.iv_chat).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        withText(menu.getContentView(), main.getString(R.string.add_friend)).performClick();
        AddMoreActivity add = Robolectric.buildActivity(AddMoreActivity.class, nextStarted()).setup().get();
        type(add, R.id.et_search, key);
        add.findViewById(R.id.tv_search).performClick();
        return add;
    }

    /** Finds the user by phone and sends a friend request with the greeting; returns the answer shown. */
    static String sendRequest(MainActivity main, String to, String greeting) {
        search(main, to);
        // A result from the search starts AddFriendDataActivity, and waiting for the target's
        // nickname makes sure the looked-up profile has loaded before the greeting is typed.
        AddFriendDataActivity data = Robolectric.buildActivity(AddFriendDataActivity.class, nextStarted()).setup().get();
        waitForText(root(data), nick(to));
        type(data, R.id.add_edit, greeting);
        // The count taken before the click lets the wait end only on a new toast, not on one left
        // over from an earlier step.
        int shown = ShadowToast.shownToastCount();
        data.findViewById(R.id.tv_add_friends).performClick();
        waitFor("the answer", () -> ShadowToast.shownToastCount() > shown);
        return latestToast();
    }

    /** The user takes friends without asking (the "verify friend requests" switch off). */
    static void noVerification(String... phones) {
        for (String phone : phones) {
            // The stored profile is changed directly, without the app's UI; withFriends relies on
            // it so that requests are answered "添加成功" at once.
            SERVER.store().findActive(phone).profile.put("is_validation", 1);
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through creation and resume, so its views are laid out and its
        // loading has started.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A logged-in user with friends: each of them takes friends without asking. */
    static MainActivity withFriends(String me, String... friends) {
        // Accounts exist and verification is off before logging in and sending requests; any
        // answer other than "添加成功" fails the assertion. The returned main screen still belongs to
        // me.
        ensure(me);
        ensure(friends);
        noVerification(friends);
        MainActivity main = logIn(me, PW);
        for (String friend : friends) {
            assertEquals("添加成功", sendRequest(main, friend, "你好"));
        }
        return main;
    }

    /** Taps the view, or the row or button holding it that takes the tap. */
    static void tap(View view) {
        // Climbs parents until a view with a click listener is found; if no ancestor has one, the
        // climb ends in an exception instead of a return.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static String id(String phone) {
        // The store's numeric id as a string is also how the IM names a user: it is compared with
        // black-list user IDs, sent in group invites and expected as the chat's chatId.
        return String.valueOf(SERVER.store().findActive(phone).id);
    }

    /** Opens a friend's profile from the contacts tab. */
    static ActivityController<UserDataActivity> profile(MainActivity main, String friend) {
        // The nickname text usually sits inside the row that holds the listener, hence tap rather
        // than performClick.
        tap(waitForText(contacts(main), nick(friend)));
        return Robolectric.buildActivity(UserDataActivity.class, nextStarted()).setup();
    }

    /** A group "周末爬山" of the logged-in user with the given member (made in the IM); its id. */
    static String group(String member) {
        // The array carries the group id out of the callback. onError does nothing, so a failed
        // creation leaves it null and the wait below runs out instead.
        String[] group = new String[1];
        V2TIMManager.getInstance().createGroup("Work", null, "周末爬山", new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                group[0] = groupID;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitFor("the group", () -> group[0] != null);
        // The invite has no callback. Idling the main looper runs whatever it queued there before
        // the id is returned.
        V2TIMManager.getGroupManager().inviteUserToGroup(group[0], List.of(id(member)), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return group[0];
    }

    /** The swipeable list row holding the view. */
    static View swipeRow(View view) {
        // The row class is matched by its simple name. A view with no such ancestor ends in an
        // exception, not null.
        while (!view.getClass().getSimpleName().equals("SwipeMenuLayout")) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the swipe menu's "删除" in the list row showing text, and confirms. */
    static void deleteRow(View root, String text) {
        // Looking for "删除" only under the row's SwipeMenuLayout picks that row's delete action,
        // not another row's. The confirmation must be the latest dialog shown.
        tap(withText(swipeRow(withText(root, text)), "删除"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Opens the new-friend requests from the contacts tab. */
    static NewFriendNotificationActivity requests(MainActivity main) {
        // On the contacts tab, the my_friend entry opens the new-friend requests screen.
        withText(contacts(main), main.getString(R.string.my_friend)).performClick();
        return Robolectric.buildActivity(NewFriendNotificationActivity.class, nextStarted()).setup().get();
    }

    /** Answers the request with the greeting on the first tab and waits for the result shown. */
    static void answer(MainActivity main, String greeting, boolean accept) {
        NewFriendNotificationActivity inbox = requests(main);
        // Waiting for the greeting confirms the request is listed. The accept or refuse button
        // found is the first in the view tree, so with several requests it belongs to the first
        // one.
        waitForText(root(inbox), greeting);
        withText(root(inbox), inbox.getString(accept ? R.string.new_friend_accept : R.string.new_friend_refuse)).performClick();
        // The button text changing to accepted or refused shows that the answer went through.
        waitForText(root(inbox), inbox.getString(accept ? R.string.new_friend_accepted : R.string.new_friend_refused));
    }

    /** The ids on the logged-in user's black list, as the IM has it. */
    static List<String> blackList() {
        List<String> ids = new ArrayList<>();
        // onError throws, so a failed query fails the test instead of looking like an empty list.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> infos) {
                for (V2TIMFriendInfo info : infos) {
                    ids.add(info.getUserID());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        // Idling lets the callback fill the list before it is returned; if the callback has not
        // run yet, the list is empty. Callers poll, and each poll makes a fresh query.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ids;
    }

    /** Taps the report form's add-image tile: the gallery opens with the pictures picked so far. */
    static SelectorConfig openGallery(ReportActivity report) {
        RecyclerView grid = report.findViewById(R.id.rl_image);
        // The last adapter position is taken as the add tile; with one picture on the form the
        // count is 2 and the tile is at position 1.
        int tile = grid.getAdapter().getItemCount() - 1;
        // findViewHolderForAdapterPosition returns null until the grid has laid out that position,
        // so the tap waits for it.
        waitFor("the add-image tile", () -> grid.findViewHolderForAdapterPosition(tile) != null);
        // The gallery ignores a tap within 600 ms of its last one; the user takes a moment.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.fiv).performClick();
        // Taking the gallery's start intent keeps it from showing up in a later nextStarted call.
        // The singleton's config holds the live selection.
        nextStarted();
        return SelectorProviders.getInstance().getSelectorConfig();
    }

    // ---- Find and add friends, new-friend requests, add-me ways ----

    @Test
    public void findAUserByPhoneSendARequestAndTheyAccept() {
        // Each test uses its own phones, because ensure reuses any account already in the shared
        // store.
        String a = "13800051001";
        String b = "13800051002";
        ensure(a, b);
        // b still verifies requests, so the answer says it waits for them; nobody is a friend yet.
        assertEquals("发送成功，等待对方验证", sendRequest(logIn(a, PW), b, "你好，我是老王"));

        // Logging in as b switches the session, and a logs in again at the end so both sides'
        // contacts can be checked.
        MainActivity main = logIn(b, PW);
        answer(main, "你好，我是老王", true);
        waitForText(contacts(main), nick(a));
        waitForText(contacts(logIn(a, PW)), nick(b));
    }

    @Test
    public void aWaitingRequestBadgesTheContactsTabUntilAnswered() {
        String a = "13800051101";
        String b = "13800051102";
        ensure(a, b);
        sendRequest(logIn(a, PW), b, "在吗");
        MainActivity main = logIn(b, PW);
        TextView badge = main.findViewById(R.id.new_friend_total_unread);
        // One waiting request must show the badge reading "1".
        waitFor("the new-friend badge", () -> badge.isShown() && "1".equals(badge.getText().toString()));
        answer(main, "在吗", true);
        // Back on the main screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor("the badge to go", () -> !badge.isShown());
    }

    @Test
    public void aRefusedRequestMakesNoFriends() {
        String a = "13800052001";
        String b = "13800052002";
        ensure(a, b);
        sendRequest(logIn(a, PW), b, "加个好友吧");
        MainActivity main = logIn(b, PW);
        answer(main, "加个好友吧", false);
        View list = contacts(main);
        // Absence cannot be waited for like presence, so pending main-looper work runs first and
        // the list is then checked once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(withText(list, nick(a)));
    }

    @Test
    public void anAddMeWayOffHidesTheUserFromThatSearch() {
        String a = "13800053001";
        String b = "13800053002";
        ensure(a, b);
        // The add-me settings screen acts on the logged-in user, so b logs in first.
        logIn(b, PW);
        AddMeTypeActivity ways = Robolectric.buildActivity(AddMeTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMeTypeActivity.class)).setup().get();
        // four_switch reads as checked once the settings load, and the click turns it off. The
        // store's is_phone becoming "1" shows the server recorded it; String.valueOf accepts a
        // number or a string.
        waitFor("the ways to load", () -> ((SwitchButton) ways.findViewById(R.id.four_switch)).isChecked());
        ways.findViewById(R.id.four_switch).performClick();
        waitFor("find-by-phone to be off",
                () -> "1".equals(String.valueOf(SERVER.store().findActive(b).profile.get("is_phone"))));

        // An empty key only shows the prompt toast. The same screen is then reused for the real
        // searches.
        AddMoreActivity add = search(logIn(a, PW), "");
        assertEquals("请输入搜索内容", latestToast());
        type(add, R.id.et_search, b);
        add.findViewById(R.id.tv_search).performClick();
        // Waits until a toast other than the prompt is latest, meaning the server has answered.
        waitFor("the refusal", () -> !"请输入搜索内容".equals(latestToast()));
        assertEquals("对方已关闭通过手机号搜索到TA", latestToast());

        // The same user is still found by mfId: turning off the phone way leaves that search
        // working, and it opens the profile-and-add screen.
        type(add, R.id.et_search, SERVER.store().findActive(b).mfId);
        add.findViewById(R.id.tv_search).performClick();
        assertEquals(AddFriendDataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- A friend's profile, remark, chat, report, black list ----

    @Test
    public void seeAFriendsProfileSetARemarkAndStartAChat() {
        String a = "13800054001";
        String b = "13800054002";
        MainActivity main = withFriends(a, b);
        // The shared group makes the common-group count on the more-data screen 1.
        group(b);
        ActivityController<UserDataActivity> profile = profile(main, b);
        View page = root(profile.get());
        // The mfId line appears only with the server's answer, so the wait shows the profile has
        // loaded.
        waitForText(page, "魔方ID: " + SERVER.store().findActive(b).mfId);

        page.findViewById(R.id.ll_label).performClick();
        SettingBeizhuAndLableActivity remark = open(SettingBeizhuAndLableActivity.class, nextStarted());
        type(remark, R.id.tv_beizhu, "老同学");
        remark.findViewById(R.id.tv_sure).performClick();
        waitFor("the remark to be saved", remark::isFinishing);
        // Pausing and resuming makes the profile load again and show the new remark.
        profile.pause().resume();
        waitForText(page, "老同学");
        waitForText(page, "昵称: " + nick(b));
        waitForText(contacts(main), "老同学");

        page.findViewById(R.id.ll_more_data).performClick();
        MoreUserDataActivity more = open(MoreUserDataActivity.class, nextStarted());
        waitForText(root(more), "通过手机号搜索添加");
        waitForText(root(more), more.getString(R.string.common_count_suffix, 1));
        more.findViewById(R.id.ll_common_group_count).performClick();
        // Tapping the common-group count is refused with a members-only toast.
        assertEquals("该功能仅对会员开放，请先开通会员", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_send).performClick();
        Intent chat = nextStarted();
        // Everything up to the last dot is dropped, so ".chat.TUIC2CChatActivity" becomes
        // "TUIC2CChatActivity".
        assertEquals("TUIC2CChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(id(b), chat.getStringExtra("chatId"));
    }

    @Test
    public void reportAndBlockAFriendThenTakeThemOffTheBlackList() throws Exception {
        String a = "13800055001";
        String b = "13800055002";
        MainActivity main = withFriends(a, b);
        UserDataActivity profile = profile(main, b).get();
        waitForText(root(profile), nick(b));
        profile.findViewById(R.id.iv_more).performClick();
        SettingUserDataActivity settings = open(SettingUserDataActivity.class, nextStarted());

        settings.findViewById(R.id.ll_report).performClick();
        ReportActivity report = open(ReportActivity.class, nextStarted());
        report.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入内容", latestToast());
        type(report, R.id.et_content, "发布虚假广告");
        // A screenshot picked; the gallery opened again and confirmed as it stands: the form holds it once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.STORAGE);
        waitFor("the add-image tile", () -> report.findViewById(R.id.fiv) != null);
        CollectionJobsTest.pickImage(report, R.id.fiv);
        SelectorConfig gallery = openGallery(report);
        // The gallery's result listener is fed a copy of its current selection, as if confirmed
        // unchanged. The assertion checks that the one picture already on the form is not added
        // again.
        gallery.onResultCallListener.onResult(new ArrayList<>(gallery.getSelectedResult()));
        assertEquals("pictures on the form", 1,
                ((GridImageAdapter) ((RecyclerView) report.findViewById(R.id.rl_image)).getAdapter()).getList().size());
        report.findViewById(R.id.tv_sure).performClick();
        waitFor("the report to be sent", report::isFinishing);
        assertEquals("提交成功", latestToast());

        // The toggle sits inside the blackList row. Turning blocking on asks for confirmation.
        switchOf(settings.findViewById(R.id.blackList)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        View list = contacts(main);
        waitFor("the blocked friend to leave the contacts", () -> withText(list, nick(b)) == null);
        // Switched off again on the same screen, they leave the black list; on once more, they are back.
        View blackSwitch = switchOf(settings.findViewById(R.id.blackList));
        // Turning blocking off goes through without a dialog in this flow, and blackList is polled
        // until b's id is gone.
        blackSwitch.performClick();
        waitFor("the friend to leave the black list", () -> !blackList().contains(id(b)));
        blackSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("the friend back on the black list", () -> blackList().contains(id(b)));

        // With b blocked by a, b's request to a is refused.
        assertEquals("对方拒绝添加您为好友", sendRequest(logIn(b, PW), a, "再加一次"));

        logIn(a, PW);
        // The friend-permission screen is opened directly with an explicit intent while a is
        // logged in.
        FriendPermissionActivity permission = open(FriendPermissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendPermissionActivity.class));
        permission.findViewById(R.id.ll_black_list).performClick();
        BlackListActivity blacks = open(BlackListActivity.class, nextStarted());
        waitForText(root(blacks), nick(b));
        // tv_del is the first such view in the list, which holds only b here.
        blacks.findViewById(R.id.tv_del).performClick();
        waitFor("the black list to empty", () -> withText(root(blacks), nick(b)) == null);
        // Once off the black list, b's request goes to verification as usual.
        assertEquals("发送成功，等待对方验证", sendRequest(logIn(b, PW), a, "我们和好吧"));
    }

    @Test
    public void aComplaintNeedsTextAndAnImage() {
        AboutActivity about = open(AboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        about.findViewById(R.id.ll_tousu).performClick();
        ComplainAcitivity complain = open(ComplainAcitivity.class, nextStarted());
        // The form checks the text first and the image second, so each empty field gets its own
        // toast.
        complain.findViewById(R.id.commit).performClick();
        assertEquals("投诉或建议内容不能为空", latestToast());
        type(complain, R.id.desc, "聊天时经常掉线");
        complain.findViewById(R.id.commit).performClick();
        assertEquals("投诉或建议图片不能为空", latestToast());
    }

    static View switchOf(View line) {
        // The same depth-first search as withText, returning the first CompoundButton under line,
        // or null if there is none.
        if (line instanceof CompoundButton) {
            return line;
        }
        if (line instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) line).getChildCount(); i++) {
                View found = switchOf(((ViewGroup) line).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- Contact labels ----

    @Test
    public void createALabelWithTwoFriendsRemoveOneLabelThemAgainFromTheirProfileAndDeleteIt() {
        String a = "13800056001";
        String b = "13800056002";
        String c = "13800056003";
        MainActivity main = withFriends(a, b, c);
        View list = contacts(main);
        // Waiting for the last friend makes sure the list is complete before the labels screen
        // opens.
        waitForText(list, nick(c));
        withText(list, main.getString(R.string.contacts_labels)).performClick();
        // The controller is kept so the labels screen can be paused and resumed later to reload.
        ActivityController<ContactLabelActivity> labels = Robolectric.buildActivity(ContactLabelActivity.class, nextStarted()).setup();

        labels.get().findViewById(R.id.add_tv).performClick();
        AddLabelMemberActivity pick = open(AddLabelMemberActivity.class, nextStarted());
        tap(waitForText(root(pick), nick(b)));
        tap(waitForText(root(pick), nick(c)));
        pick.findViewById(R.id.add_tv).performClick();
        SaveLabelActivity save = open(SaveLabelActivity.class, nextStarted());
        save.findViewById(R.id.tv_save).performClick();
        // An empty label name is rejected before anything is saved.
        assertEquals("请输入标签名称", latestToast());
        type(save, R.id.et_label_name, "同事");
        save.findViewById(R.id.tv_save).performClick();
        waitFor("the label to be saved", save::isFinishing);

        labels.pause().resume();
        // The label shows its name with the member count, here two.
        tap(waitForText(root(labels.get()), "同事(2)"));
        ContactLabelMemberActivity members = open(ContactLabelMemberActivity.class, nextStarted());
        waitForText(root(members), nick(b));
        // Removing c leaves the label with b alone.
        deleteRow(root(members), nick(c));
        waitFor("the member to leave the label", () -> withText(root(members), nick(c)) == null);
        waitForText(root(members), nick(b));

        ActivityController<UserDataActivity> profile = profile(main, c);
        View page = root(profile.get());
        // The label row says 设置备注和标签 before the profile answers too; the id comes with the answer.
        waitForText(page, "魔方ID: " + SERVER.store().findActive(c).mfId);
        page.findViewById(R.id.ll_label).performClick();
        SettingBeizhuAndLableActivity remark = open(SettingBeizhuAndLableActivity.class, nextStarted());
        remark.findViewById(R.id.ll_label).performClick();
        Intent pickLabel = nextStarted();
        SelectContactLabelActivity select = open(SelectContactLabelActivity.class, pickLabel);
        tap(waitForText(root(select), "同事(1)"));
        select.findViewById(R.id.confirm_button).performClick();
        // Results between activities built by hand are not delivered, so the select screen's
        // result code and intent are passed to the remark screen with the intent that started it.
        shadowOf(remark).receiveResult(pickLabel, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        remark.findViewById(R.id.tv_sure).performClick();
        waitFor("the label to be set", remark::isFinishing);
        profile.pause().resume();
        waitForText(page, "标签");
        // Once the remark is saved, the profile shows the label title and the label name.
        waitForText(page, "同事");

        labels.pause().resume();
        // The search for the row starts from the root of the window holding the label text, and
        // the count reads 2 again after c was relabeled.
        deleteRow(waitForText(root(labels.get()), "同事(2)").getRootView(), "同事(2)");
        waitFor("the label to go", () -> withText(root(labels.get()), "同事(2)") == null);
        // The emptied list shows its empty row, which has no 删除 to swipe to.
        View empty = waitForText(root(labels.get()), labels.get().getString(R.string.label_empty));
        // swipeRow would throw if the empty row had no SwipeMenuLayout ancestor, so this also
        // checks that the empty row sits inside one.
        assertNull("a 删除 on the empty row", withText(swipeRow(empty), "删除"));
    }

    // ---- Forward to chosen friends and groups ----

    @Test
    public void forwardAnAlbumToAFriendAndAGroupWhoReceiveIt() {
        String a = "13800057001";
        String b = "13800057002";
        String c = "13800057003";
        withFriends(a, b, c);
        // Messages to b and to c's group give each of them a conversation, which the forward
        // screen is expected to list.
        V2TIMManager.getInstance().sendC2CTextMessage("在吗", id(b), null);
        V2TIMManager.getInstance().sendGroupTextMessage("大家好", group(c), 0, null);

        // Gson builds the album from JSON in the same form as the entity's fields.
        AlbumEntity.AlbumData album = new Gson().fromJson(
                "{\"id\":\"7\",\"title\":\"春游相册\",\"spFms\":[],\"tuImages\":[\"uploads/a.png\"]}", AlbumEntity.AlbumData.class);
        ForwardSelectActivity forward = open(ForwardSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForwardSelectActivity.class).putExtra("type", 1)
                        .putExtra("tag", "transferAlbumList").putExtra("datalist", new ArrayList<>(List.of(album))));
        // In multi-select mode the confirm button counts the choices, so "确定(2)" follows one
        // friend and one group.
        tap(waitForText(root(forward), forward.getString(R.string.titlebar_mutiselect)));
        tap(waitForText(root(forward), nick(b)));
        tap(waitForText(root(forward), "周末爬山"));
        tap(waitForText(root(forward), "确定(2)"));
        waitFor("the album to be sent", forward::isFinishing);
        assertEquals("发送成功", latestToast());

        // Each recipient logs in, and their main screen shows the album title once the message
        // arrives.
        waitForText(root(logIn(b, PW)), "春游相册");
        waitForText(root(logIn(c, PW)), "春游相册");
    }
}
