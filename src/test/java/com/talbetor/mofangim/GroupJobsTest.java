/*
 * Robolectric tests that drive the app's group, remind-word, message-box and mass-message screens
 * end to end against the backend store and the IM SDK. Helpers first register users, import
 * friendships and create groups. Each test then opens every screen from the intent the previous
 * screen started, types and clicks, and polls with waitFor, because replies arrive asynchronously.
 * Picker screens are started for a result, and their result intent is handed back by hand with
 * receiveResult. The static main field holds the latest login's main activity; groupInfo starts
 * screens from it, so a test must log in through ownerWithFriends, or set main itself, before
 * opening group info. Assertions check both the shown text and backend state such as magic coins,
 * membership and whether a group still exists.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.activity.FriendCircleRemindWordsSettingActivity;
import com.talbetor.mofangim.activity.GroupMemberCountUpgradeActivity;
import com.talbetor.mofangim.activity.GroupMessageRemindListActivity;
import com.talbetor.mofangim.activity.MassMessagingContentActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.talbetor.mofangim.activity.SelectMyGroupActivityOne;
import com.talbetor.mofangim.activity.UserDataActivity;
import com.talbetor.mofangim.activity.UserGroupInfoActivity;
import com.talbetor.mofangim.activity.GroupMessageRemindSettingActivity;
import com.talbetor.mofangim.activity.GroupRemindWordsSettingActivity;
import com.talbetor.mofangim.activity.MessageBoxActivity;
import com.talbetor.mofangim.activity.MessageBoxSettingActivity;
import com.talbetor.mofangim.activity.RemindWordsListActivity;
import com.talbetor.mofangim.activity.RemindWordsSelectActivity;
import com.talbetor.mofangim.adapter.RemindWordsAdapter;
import com.tencent.imsdk.v2.IMCloudRestApi;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.classicui.page.GroupInfoActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupCodeActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupNameActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupNickNameActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStore;

/** Groups, group reminders and remind words, and mass messaging. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends AppTestSupport {

    /**
     * One password for every test user, so the same value works when logIn switches between
     * accounts within a test.
     */
    private static final String PASSWORD = "secret600";

    /** Registers the phone on the stand-in if new and returns its IM user id. */
    private static String user(String phone) {
        // Reuses an active account with this phone, so calling user twice for one phone returns
        // the same id instead of registering again.
        BackendStore.User u = SERVER.store().findActive(phone);
        if (u == null) {
            u = SERVER.store().register(phone, PASSWORD, "robolectric");
        }
        // The IM user id is the backend user's numeric id in decimal form, so backend ids and chat
        // ids can be compared directly.
        return String.valueOf(u.id);
    }

    /** The owner, logged in, with two friends; returns their IM ids. */
    /** The main screen of the latest login: it starts the screens the chat would start. */
    private static MainActivity main;

    /**
     * Returns the ids in argument order: the owner first, then the two friends. It also replaces
     * main with the new login's main activity.
     */
    private static String[] ownerWithFriends(String owner, String friend1, String friend2) {
        String a = user(owner);
        String b = user(friend1);
        String c = user(friend2);
        // Both friendships are imported before logging in, so the friend list the app loads at
        // login already holds both friends.
        IMCloudRestApi.importFriend(a, b);
        IMCloudRestApi.importFriend(a, c);
        main = logIn(owner, PASSWORD);
        return new String[]{a, b, c};
    }

    /** Creates a group of the logged-in user with the given members, as TUIKit's create page does. */
    private static String createGroup(String name, String... members) {
        // A public group with the logged-in user as creator; the member list comes from the
        // varargs, and an empty varargs creates a group with only the creator.
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(V2TIMManager.GROUP_TYPE_PUBLIC);
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo mi = new V2TIMCreateGroupMemberInfo();
            mi.setUserID(m);
            list.add(mi);
        }
        // A one-element array lets the callback hand the new group id out to the waiting code.
        String[] id = new String[1];
        V2TIMManager.getGroupManager().createGroup(info, list, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                id[0] = groupID;
            }

            @Override
            public void onError(int code, String desc) {
                // Any creation error fails the test with the SDK's description instead of leaving
                // waitFor to time out silently.
                throw new AssertionError(desc);
            }
        });
        // Polls until onSuccess has stored the id; the method never returns null.
        waitFor("the group " + name, () -> id[0] != null);
        return id[0];
    }

    /**
     * Asserts that the started intent targets the expected screen, so a wrong navigation fails
     * with both class names. It then runs the full create-start-resume-visible setup.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens a screen whose window is drawn before the replies to its first requests come back, as
     * on a phone (here a reply on loopback can otherwise be handled before the first frame).
     */
    private static <T extends Activity> T openDrawn(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Only onCreate runs here; start and resume come after the window has a size.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        View window = controller.get().getWindow().getDecorView();
        android.util.DisplayMetrics screen = window.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at the full display size before start and
        // resume. Views therefore have real sizes when the replies to requests sent in onCreate
        // are handled.
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with the resource entry name of the missing view rather than a
        // NullPointerException on the click.
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        // ButterKnife ignores a second click until the main looper has run once
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The item view at position of a laid-out list, after waiting for it. */
    private static View row(RecyclerView list, int position) {
        // One-element holder that the polling lambda fills with the found item view.
        View[] found = new View[1];
        waitFor("row " + position, () -> {
            // The list is measured and laid out again on every poll, because rows are bound only
            // during layout. The 1080 by 4000 size is tall enough for the few rows these tests
            // use.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // Stays null until the adapter has an item at this position and layout has bound it,
            // so the wait also covers data still loading.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return (found[0] = h == null ? null : h.itemView) != null;
        });
        return found[0];
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Treats a list without an adapter as empty, so waits can poll before the screen has
        // attached its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment[] f = new DialogFragment[1];
        // Waits for both the fragment under this tag and its inflated view, so callers can look up
        // buttons in the returned dialog at once.
        waitFor("dialog " + tag, () -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && f[0].getView() != null);
        return f[0];
    }

    private static void toast(String expected) {
        try {
            // Waits until the latest toast carries exactly this text.
            waitFor("toast " + expected, () -> expected.equals(latestToast()));
        } catch (AssertionError e) {
            // On timeout this repeats the check as an equality assertion, so the failure shows the
            // toast that actually appeared next to the expected one.
            assertEquals(expected, latestToast());
        }
    }

    /** Adds a group remind word (watching no group) through the list screen's add button. */
    private static GroupRemindWordsSettingActivity addGroupWord(RemindWordsListActivity list, String words) {
        // Returns the setting screen without waiting on it, so the caller decides whether it
        // should close (word saved) or stay open (word refused).
        GroupRemindWordsSettingActivity add = open(GroupRemindWordsSettingActivity.class, startAdd(list));
        type(add, R.id.et_remind_words, words);
        click(add, R.id.btn_confirm);
        return add;
    }

    /** Clicks "add" on a remind-word list, agreeing to the rules when they show (the first time). */
    private static Intent startAdd(RemindWordsListActivity list) {
        click(list, R.id.btn_add);
        // If the add click started nothing, the rules dialog is showing instead. Confirming it
        // then starts the setting screen.
        if (shadowOf(list).peekNextStartedActivity() == null) {
            dialog(list, "SimpleTextTipDialog").getView().findViewById(R.id.btn_confirm).performClick();
        }
        return nextStarted();
    }

    private static String subscribed(Activity list) {
        // The subscription-count label, read as one string that holds a prefix, the count and a
        // suffix.
        return ((TextView) list.findViewById(R.id.tv_subscribe_count)).getText().toString();
    }

    /** The message box settings screen, reached from the message box. */
    private static MessageBoxSettingActivity messageBoxSettings() {
        // The settings screen is reached through the message box's settings icon, not by building
        // it directly, so the navigation itself is tested.
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        click(box, R.id.iv_setting);
        return open(MessageBoxSettingActivity.class, nextStarted());
    }

    @Test
    public void groupRemindWordsAreAddedWithGroupsEditedAndDeleted() {
        String[] ids = ownerWithFriends("13800060001", "13800060002", "13800060003");
        // The group with both friends is listed first in the picker; the second group exists only
        // so that the picker has two rows.
        String g1 = createGroup("周末爬山", ids[1], ids[2]);
        String g2 = createGroup("读书会", ids[1]);

        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_group_remind_words_subscribe);
        RemindWordsListActivity list = open(RemindWordsListActivity.class, nextStarted());
        click(list, R.id.btn_add);
        // The rules dialog appears on the first add, so it is confirmed here before the setting
        // screen starts.
        dialog(list, "SimpleTextTipDialog").getView().findViewById(R.id.btn_confirm).performClick();
        GroupRemindWordsSettingActivity add = open(GroupRemindWordsSettingActivity.class, nextStarted());
        type(add, R.id.et_remind_words, "集合");
        click(add, R.id.cl_group_select);
        // The group picker is started for a result; the request intent is kept so the result can
        // be matched to it later.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        RemindWordsSelectActivity select = open(RemindWordsSelectActivity.class, pick);
        RecyclerView groups = select.findViewById(R.id.recycler_view);
        waitFor("both groups to list", () -> rows(select) == 2);
        // Clicking both rows selects both groups in the picker.
        row(groups, 0).performClick();
        row(groups, 1).performClick();
        click(select, R.id.tv_confirm);
        // The picker's result is passed back to the setting screen by hand, since the test
        // environment does not deliver activity results itself.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // With both groups chosen, the label shows the first group's name.
        assertEquals("周末爬山", ((TextView) add.findViewById(R.id.tv_group_name)).getText().toString());
        click(add, R.id.btn_confirm);
        waitFor("the add screen to close", add::isFinishing);
        // One row in the list confirms the word was saved and the list reloaded on return.
        waitFor("the new word in the list", () -> rows(list) == 1);

        // edit: open the word, change it, keep the groups
        RecyclerView words = list.findViewById(R.id.recycler_view);
        // The word is opened by clicking its inner item view, not the row itself.
        row(words, 0).findViewById(R.id.item).performClick();
        GroupRemindWordsSettingActivity edit = open(GroupRemindWordsSettingActivity.class, nextStarted());
        // The edit screen loads the word asynchronously, so the text field is polled until the
        // saved word appears.
        waitFor("the word's data", () -> "集合".equals(((EditText) edit.findViewById(R.id.et_remind_words)).getText().toString()));
        type(edit, R.id.et_remind_words, "集合地点");
        click(edit, R.id.btn_confirm);
        waitFor("the edit screen to close", edit::isFinishing);
        // Calls row again on each poll, because the list may rebind a new item view after the
        // reload.
        waitFor("the renamed word", () -> ((TextView) row(words, 0).findViewById(R.id.tv_name)).getText().toString().equals("集合地点"));

        // delete after confirming
        row(words, 0).findViewById(R.id.iv_delete).performClick();
        // The delete confirmation is a plain Dialog, not a fragment, so it is found as the latest
        // shown dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        // Deletion is checked through the count label, built from the prefix string, "0" and the
        // suffix string.
        waitFor("no word left", () -> subscribed(list).equals(list.getString(R.string.group_remind_words_subscribe_count)
                + "0" + list.getString(R.string.remind_words_subscribe_count_suffix)));
    }

    @Test
    public void groupMessageRemindPicksTheWordsThatWatchAGroup() {
        String[] ids = ownerWithFriends("13800060011", "13800060012", "13800060013");
        // Created before the remind list opens, so the group already appears when the list first
        // loads.
        String group = createGroup("家长群", ids[1], ids[2]);
        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_group_remind_words_subscribe);
        RemindWordsListActivity words = open(RemindWordsListActivity.class, nextStarted());
        GroupRemindWordsSettingActivity add = addGroupWord(words, "放学");
        // This word watches no group yet; it is attached to the group later from the group's own
        // remind setting.
        waitFor("the word to save", add::isFinishing);

        // The same settings screen from above is still open and is reused for the second entry.
        click(settings, R.id.cl_group_remind_words_setting);
        GroupMessageRemindListActivity groups = open(GroupMessageRemindListActivity.class, nextStarted());
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        waitFor("the group to list", () -> rows(groups) > 0);
        // Three items while no group has remind words, with the group at position 2, below the
        // "not set" heading.
        waitFor("the group under 'not set'", () -> rows(groups) == 3);
        row(list, 2).performClick();
        GroupMessageRemindSettingActivity setting = open(GroupMessageRemindSettingActivity.class, nextStarted());
        // The setting screen receives the clicked group's id as the "groupId" extra.
        assertEquals(group, setting.getIntent().getStringExtra("groupId"));
        click(setting, R.id.cl_remind_words_select);
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        RemindWordsSelectActivity select = open(RemindWordsSelectActivity.class, pick);
        // The picker lists exactly one item, the single word added above.
        waitFor("the word to list", () -> rows(select) == 1);
        row(select.findViewById(R.id.recycler_view), 0).performClick();
        click(select, R.id.tv_confirm);
        // Hands the chosen word back to the setting screen, as with the group picker.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        click(setting, R.id.btn_confirm);
        waitFor("the setting to save", setting::isFinishing);

        // the list now shows the group among those with remind words
        waitFor("the group under 'set'", () -> rows(groups) == 3
                && "家长群".equals(((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void remindWordsBeyondTheFreeOneAreBoughtWithMagicCoins() {
        // A new account, so it starts with no magic coins and only the free remind word.
        user("13800060021");
        logIn("13800060021", PASSWORD);
        BackendStore.User me = SERVER.store().findActive("13800060021");
        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_group_remind_words_subscribe);
        RemindWordsListActivity list = open(RemindWordsListActivity.class, nextStarted());
        // The first word fits within the free allowance, so its screen closes after saving.
        waitFor("the add screen to close", addGroupWord(list, "快递")::isFinishing);
        // A second word goes over the limit: the screen shows the limit toast and stays open.
        GroupRemindWordsSettingActivity refused = addGroupWord(list, "外卖");
        toast("提醒词数量已达上限，请购买提醒词");
        assertTrue(!refused.isFinishing());

        // A purchase with zero coins only brings up the confirm dialog; the balance stays at 0.
        click(list, R.id.tv_buy_remind_words);
        DialogFragment buy = dialog(list, "BuyRemindWordsDialogFragment");
        buy.getView().findViewById(R.id.cl_pay).performClick();
        dialog(list, "ConfirmDialogFragment");
        assertEquals(0, me.magicCoins);

        // The balance is set directly in the backend store; the next purchase reads it from there.
        me.magicCoins = 25;
        click(list, R.id.tv_buy_remind_words);
        // Waits for a new buy-dialog instance, so the lookup below does not return the one that
        // was already dismissed.
        waitFor("a new buy dialog", () -> list.getSupportFragmentManager().findFragmentByTag("BuyRemindWordsDialogFragment") != buy);
        RecyclerView words = list.findViewById(R.id.recycler_view);
        RemindWordsAdapter adapter = (RemindWordsAdapter) words.getAdapter();
        // Keeps the current item-list reference; a reload replaces it with a new list, and that is
        // how the reload is detected.
        List<?> shown = adapter.getItemList();
        dialog(list, "BuyRemindWordsDialogFragment").getView().findViewById(R.id.cl_pay).performClick();
        toast(list.getString(R.string.remind_words_buy_success));
        // 25 − 15 = 10 coins for one bought remind word.
        assertEquals(15, me.magicCoins);
        // The purchase reloads the list; the word is added once that answer is in, as a user would.
        waitFor("the list to reload", () -> adapter.getItemList() != shown);
        // Retries the refused word on the screen still open from before; this time it saves.
        click(refused, R.id.btn_confirm);
        waitFor("the bought place to take the word", refused::isFinishing);

        // the bought word is renewed for another month
        waitFor("both words", () -> rows(list) == 2);
        // Keeps the current buy-dialog instance, so the wait below can tell the renew dialog apart
        // from it.
        Object bought = list.getSupportFragmentManager().findFragmentByTag("BuyRemindWordsDialogFragment");
        // Renewal is started from the second row, the bought word's row.
        row(words, 1).findViewById(R.id.btn_renew).performClick();
        waitFor("the renew dialog", () -> list.getSupportFragmentManager().findFragmentByTag("BuyRemindWordsDialogFragment") != bought);
        dialog(list, "BuyRemindWordsDialogFragment").getView().findViewById(R.id.cl_pay).performClick();
        toast(list.getString(R.string.remind_words_renew_success));
        // 15 − 5 = 10 coins for one renewal, the same price as buying.
        assertEquals(5, me.magicCoins);
    }

    /** Texts of the logged-in user's chat with a friend (c2c) or in a group. */
    private static List<String> texts(String userID, String groupID) {
        // Collects only messages that have a text element; other kinds of message are skipped.
        List<String> texts = new ArrayList<>();
        boolean[] done = new boolean[1];
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    if (m.getTextElem() != null) {
                        texts.add(m.getTextElem().getText());
                    }
                }
                // Set only after every message in the page has been read, so waitFor never returns
                // a partly filled list.
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
        if (groupID != null) {
            // Asks for up to 20 messages, starting from the newest (no last-message anchor); a
            // non-null groupID takes priority over userID.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, 20, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, 20, null, cb);
        }
        waitFor("the chat history", () -> done[0]);
        return texts;
    }

    /** Sends text from the mass-message screen the picker started; an empty text is refused first. */
    private static void sendMass(String text) {
        // Opens the content screen that the picker's confirm click started.
        MassMessagingContentActivity content = open(MassMessagingContentActivity.class, nextStarted());
        // Sending with an empty field must first show the hint as a toast before any text is
        // typed.
        click(content, R.id.tv_sure);
        toast(content.getString(R.string.mass_messaging_content_hint));
        type(content, R.id.et_content, text);
        click(content, R.id.tv_sure);
        toast("发送成功");
    }

    @Test
    public void massMessageReachesEachChosenFriendAndGroup() {
        String[] ids = ownerWithFriends("13800060031", "13800060032", "13800060033");
        String group = createGroup("同学会", ids[1]);

        // friends: the mass-message entry opens the friend picker with the "personalQF" tag
        Intent pickFriends = new Intent(RuntimeEnvironment.getApplication(), MyMassMessagingMemberActivity.class)
                .putExtra("tag", "personalQF").putExtra("title", "选择好友");
        MyMassMessagingMemberActivity friends = Robolectric.buildActivity(MyMassMessagingMemberActivity.class, pickFriends).setup().get();
        // The contact RecyclerView is the first child of the member-list container, not a view
        // with its own id.
        RecyclerView contacts = (RecyclerView) ((ViewGroup) friends.findViewById(R.id.group_create_member_list)).getChildAt(0);
        // The list must show exactly the two imported friends.
        waitFor("both friends to list", () -> contacts.getAdapter().getItemCount() == 2);
        row(contacts, 0).performClick();
        row(contacts, 1).performClick();
        // The confirm button counts the chosen friends; two clicks give 2.
        assertEquals("下一步(2)", ((TextView) friends.findViewById(R.id.confirm_button)).getText().toString());
        click(friends, R.id.confirm_button);
        sendMass("周六晚上聚餐");

        // groups: my groups listed from the server, all chosen
        Intent pickGroups = new Intent(RuntimeEnvironment.getApplication(), SelectMyGroupActivityOne.class)
                .putExtra("tag", "groupQF").putExtra("title", "选择群聊");
        SelectMyGroupActivityOne groups = Robolectric.buildActivity(SelectMyGroupActivityOne.class, pickGroups).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // The owner is in one group only, so the list must hold one row.
        waitFor("my group to list", () -> list.getAdapter().getItemCount() == 1);
        // Selects every listed group at once rather than row by row.
        click(groups, R.id.tv_all);
        click(groups, R.id.confirm_button);
        sendMass("群里也通知一下");

        // The loop logs in as each friend in turn; i + 1 gives the last digit of the friend's
        // phone, 2 then 3.
        for (int i = 1; i <= 2; i++) {
            logIn("1380006003" + (i + 1), PASSWORD);
            // Each friend's one-to-one history with the owner must contain the mass text.
            assertTrue(texts(ids[0], null).contains("周六晚上聚餐"));
        }
        assertTrue(texts(null, group).contains("群里也通知一下"));
    }

    /** The group info screen, opened as the group chat's title bar opens it. */
    private static ActivityController<GroupInfoActivity> groupInfo(String groupID) {
        // The group id travels in the bundle under "group_id", as the group chat's title bar
        // passes it.
        Bundle b = new Bundle();
        b.putString("group_id", groupID);
        // Started from main, the latest login's main activity, so main must be set before this is
        // called.
        TUICore.startActivity(main, "GroupInfoActivity", b);
        Intent intent = nextStarted();
        assertEquals(GroupInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so a test can pause and resume the
        // screen later.
        return Robolectric.buildActivity(GroupInfoActivity.class, intent).setup();
    }

    /** The view with this tag, after waiting for it (and, given old, for a redrawn one). */
    private static View tagged(Activity a, String tag, View old) {
        View[] v = new View[1];
        // With old given, a view with this tag only counts once it is a different instance, that
        // is, after the screen has rebuilt its rows.
        waitFor("the row " + tag, () -> (v[0] = a.getWindow().getDecorView().findViewWithTag(tag)) != null && v[0] != old);
        return v[0];
    }

    private static void waitText(Activity a, String tag, String text) {
        waitFor(tag + " to read " + text, () -> {
            // Looks the view up again on every poll, because rows may be replaced while their data
            // reloads.
            View v = a.getWindow().getDecorView().findViewWithTag(tag);
            return v instanceof TextView && ((TextView) v).getText().toString().equals(text);
        });
    }

    /** Clicks the "done" of one of the app's own group pages (name, nickname, remark). */
    private static void done(Activity page) {
        // Idles the looper for the same reason as click, then presses the title bar's right group,
        // which the pages treat as confirm.
        shadowOf(Looper.getMainLooper()).idle();
        ((TitleBarLayout) page.findViewById(R.id.group_name_title_bar)).getRightGroup().performClick();
    }

    @Test
    public void groupInfoRenamesSetsNicknameAndRemarkPinsMutesAndHandsOverTheGroup() {
        String[] ids = ownerWithFriends("13800060041", "13800060042", "13800060043");
        String group = createGroup("旧名字", ids[1], ids[2]);
        // A second group kept only for dismissing at the end, since the first one is left once
        // ownership is handed over.
        String shortLived = createGroup("临时群", ids[1]);
        ActivityController<GroupInfoActivity> controller = groupInfo(group);
        GroupInfoActivity info = controller.get();

        tagged(info, "group_name", null).performClick();
        GroupNameActivity rename = open(GroupNameActivity.class, nextStarted());
        // A name of blanks only is refused with a toast, and the page stays open.
        type(rename, R.id.group_name_text, "  ");
        done(rename);
        toast("请输入群名称");
        type(rename, R.id.group_name_text, "户外群");
        done(rename);
        waitFor("the rename to save", rename::isFinishing);
        // The info row shows the new name behind its label prefix.
        waitText(info, "group_name", "群聊名称：户外群");

        tagged(info, "nickname", null).performClick();
        GroupNickNameActivity nickname = open(GroupNickNameActivity.class, nextStarted());
        type(nickname, R.id.group_name_text, "领队老王");
        done(nickname);
        waitFor("the nickname to save", nickname::isFinishing);
        waitText(info, "nickname", "我在本群的昵称：领队老王");
        // The owner's member row shows the new nickname with the owner suffix.
        waitText(info, "member_" + ids[0], "领队老王（群主）");

        tagged(info, "remark", null).performClick();
        GroupRemarkActivity remark = open(GroupRemarkActivity.class, nextStarted());
        type(remark, R.id.group_name_text, "周末局");
        done(remark);
        waitFor("the remark to save", remark::isFinishing);
        // Pausing and resuming the info screen makes it reload, and the reload shows the new
        // remark.
        controller.pause().resume();
        waitText(info, "remark", "备注：周末局");

        tagged(info, "group_code", null).performClick();
        // The group card fills in from replies to its first requests, so its window is laid out
        // before those replies are handled.
        GroupCodeActivity code = openDrawn(GroupCodeActivity.class, nextStarted());
        // "3人" counts the owner and both friends.
        waitFor("the group's card", () -> "户外群".equals(((TextView) code.findViewById(R.id.tv_name)).getText().toString())
                && "3人".equals(((TextView) code.findViewById(R.id.tv_group_num)).getText().toString()));
        click(code, R.id.tv_save);
        toast("图片已保存到相册");

        for (String tag : new String[]{"pin", "mute"}) {
            // Clicking rebuilds the row, so the wait looks for a redrawn checkbox that differs
            // from the clicked one.
            View box = tagged(info, tag, null);
            box.performClick();
            waitFor(tag + " on", () -> ((CheckBox) tagged(info, tag, box)).isChecked());
        }

        // a member's data in the group: how and when they came in
        tagged(info, "member_" + ids[1], null).performClick();
        UserDataActivity friend = open(UserDataActivity.class, nextStarted());
        assertEquals(group, friend.getIntent().getStringExtra("groupId"));
        Intent[] next = new Intent[1];
        // Clicks again on each poll until a screen starts; the group-data row starts nothing until
        // the member's group data has loaded.
        waitFor("the member's group data", () -> {
            friend.findViewById(R.id.ll_group_info).performClick();
            return (next[0] = shadowOf(friend).getNextStartedActivity()) != null;
        });
        UserGroupInfoActivity joined = open(UserGroupInfoActivity.class, next[0]);
        assertEquals("群聊邀请", ((TextView) joined.findViewById(R.id.tv_join_type)).getText().toString());
        // The join time must follow the year-month-day hours:minutes pattern; the actual time is
        // not checked.
        assertTrue(((TextView) joined.findViewById(R.id.tv_join_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // Makes the first friend an admin; the member row then shows the admin suffix.
        tagged(info, "admin_" + ids[1], null).performClick();
        waitText(info, "member_" + ids[1], ids[1] + "（管理员）");
        // Hands ownership to the second friend, whose member row then shows the owner suffix.
        tagged(info, "owner_" + ids[2], null).performClick();
        waitText(info, "member_" + ids[2], ids[2] + "（群主）");
        tagged(info, "quit", null).performClick();
        waitFor("the info screen to close after leaving", info::isFinishing);
        // After quitting, the IM server no longer lists the owner as a member of the group.
        assertTrue(!IMCloudRestApi.isMember(group, ids[0]));

        GroupInfoActivity other = groupInfo(shortLived).get();
        tagged(other, "dismiss", null).performClick();
        waitFor("the dismissed group's screen to close", other::isFinishing);
        // A dismissed group has no info left on the server.
        assertEquals(null, IMCloudRestApi.groupInfo(shortLived));
    }

    @Test
    public void onlyTheOwnerUpgradesTheMemberLimitAndPaysInMagicCoins() {
        String[] ids = ownerWithFriends("13800060051", "13800060052", "13800060053");
        // Three members: the owner and both friends.
        String group = createGroup("大群", ids[1], ids[2]);
        BackendStore.User owner = SERVER.store().findActive("13800060051");
        GroupInfoActivity info = groupInfo(group).get();
        tagged(info, "upgrade", null).performClick();
        GroupMemberCountUpgradeActivity upgrade = open(GroupMemberCountUpgradeActivity.class, nextStarted());
        TextView limit = upgrade.findViewById(R.id.tv_current_member_count);
        // The limit before any upgrade is 200.
        waitFor("the current limit", () -> limit.getText().toString().equals("200人"));
        // The agreement box is ticked before buying.
        click(upgrade, R.id.iv_agreement);
        click(upgrade, R.id.btn_buy);
        // Paying with zero coins only brings up the confirm dialog, and the balance stays at 0.
        dialog(upgrade, "PayDialogFragment").getView().findViewById(R.id.btn_pay).performClick();
        dialog(upgrade, "ConfirmDialogFragment");
        assertEquals(0, owner.magicCoins);

        owner.magicCoins = 150;
        click(upgrade, R.id.btn_buy);
        DialogFragment pay = dialog(upgrade, "PayDialogFragment");
        pay.getView().findViewById(R.id.btn_pay).performClick();
        toast("群扩容成功");
        // 150 − 50 = 100 coins for raising the limit from 200 to 500.
        assertEquals(50, owner.magicCoins);
        waitFor("the new limit", () -> limit.getText().toString().equals("500人"));

        // a member may neither upgrade nor name admins
        main = logIn("13800060052", PASSWORD);
        BackendStore.User member = SERVER.store().findActive("13800060052");
        // A large balance shows that the refusal comes from the member's role, not from a lack of
        // coins.
        member.magicCoins = 1000;
        GroupInfoActivity memberInfo = groupInfo(group).get();
        tagged(memberInfo, "upgrade", null).performClick();
        GroupMemberCountUpgradeActivity refused = open(GroupMemberCountUpgradeActivity.class, nextStarted());
        waitFor("the limit", () -> ((TextView) refused.findViewById(R.id.tv_current_member_count)).getText().toString().equals("500人"));
        click(refused, R.id.iv_agreement);
        click(refused, R.id.btn_buy);
        dialog(refused, "PayDialogFragment").getView().findViewById(R.id.btn_pay).performClick();
        toast("支付失败：只有群主可以升级群人数");
        // The refused payment leaves the member's coins untouched.
        assertEquals(1000, member.magicCoins);
        tagged(memberInfo, "admin_" + ids[2], null).performClick();
        toast("你在该群没有权限");
        // The other friend keeps the plain member suffix after the refused admin click.
        waitText(memberInfo, "member_" + ids[2], ids[2] + "（成员）");
        tagged(memberInfo, "protect", null).performClick();
        toast("只有群主可以设置");
    }

    @Test
    public void friendCircleRemindWordsAreAddedAndEdited() {
        // A new account with no friends or groups; friend-circle words need neither.
        user("13800060061");
        main = logIn("13800060061", PASSWORD);
        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_friend_circle_remind_words_subscribe);
        RemindWordsListActivity list = open(RemindWordsListActivity.class, nextStarted());
        // startAdd confirms the rules dialog only if it appears, so this works whether or not it
        // is the first add.
        FriendCircleRemindWordsSettingActivity add = open(FriendCircleRemindWordsSettingActivity.class, startAdd(list));
        type(add, R.id.et_remind_words, "二手自行车");
        click(add, R.id.btn_confirm);
        waitFor("the word to save", add::isFinishing);
        RecyclerView words = list.findViewById(R.id.recycler_view);
        waitFor("the word in the list", () -> rows(list) == 1);

        // Unlike group words, a friend-circle word is opened by clicking the row itself.
        row(words, 0).performClick();
        FriendCircleRemindWordsSettingActivity edit = open(FriendCircleRemindWordsSettingActivity.class, nextStarted());
        assertEquals("二手自行车", ((EditText) edit.findViewById(R.id.et_remind_words)).getText().toString());
        type(edit, R.id.et_remind_words, "二手山地车");
        click(edit, R.id.btn_confirm);
        waitFor("the edit to save", edit::isFinishing);
        // The list must show the edited text after the edit screen closes.
        waitFor("the edited word", () -> ((TextView) row(words, 0).findViewById(R.id.tv_name)).getText().toString().equals("二手山地车"));
    }
}
