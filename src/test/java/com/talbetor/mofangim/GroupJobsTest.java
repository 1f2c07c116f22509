package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.activity.GroupMessageRemindListActivity;
import com.talbetor.mofangim.activity.MassMessagingContentActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.talbetor.mofangim.activity.SelectMyGroupActivityOne;
import com.talbetor.mofangim.activity.GroupMessageRemindSettingActivity;
import com.talbetor.mofangim.activity.GroupRemindWordsSettingActivity;
import com.talbetor.mofangim.activity.MessageBoxActivity;
import com.talbetor.mofangim.activity.MessageBoxSettingActivity;
import com.talbetor.mofangim.activity.RemindWordsListActivity;
import com.talbetor.mofangim.activity.RemindWordsSelectActivity;
import com.tencent.imsdk.v2.IMCloudRestApi;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStore;

/** Groups (J11), group reminders and remind words (J12) and mass messaging (J13). */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends AppTestSupport {

    private static final String PASSWORD = "secret600";

    /** Registers the phone on the stand-in if new and returns its IM user id. */
    private static String user(String phone) {
        BackendStore.User u = SERVER.store().findActive(phone);
        if (u == null) {
            u = SERVER.store().register(phone, PASSWORD, "robolectric");
        }
        return String.valueOf(u.id);
    }

    /** The owner, logged in, with two friends; returns their IM ids. */
    private static String[] ownerWithFriends(String owner, String friend1, String friend2) {
        String a = user(owner);
        String b = user(friend1);
        String c = user(friend2);
        IMCloudRestApi.importFriend(a, b);
        IMCloudRestApi.importFriend(a, c);
        logIn(owner, PASSWORD);
        return new String[]{a, b, c};
    }

    /** Creates a group of the logged-in user with the given members, as TUIKit's create page does. */
    private static String createGroup(String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(V2TIMManager.GROUP_TYPE_PUBLIC);
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo mi = new V2TIMCreateGroupMemberInfo();
            mi.setUserID(m);
            list.add(mi);
        }
        String[] id = new String[1];
        V2TIMManager.getGroupManager().createGroup(info, list, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                id[0] = groupID;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        waitFor("the group " + name, () -> id[0] != null);
        return id[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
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
        View[] found = new View[1];
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return (found[0] = h == null ? null : h.itemView) != null;
        });
        return found[0];
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment[] f = new DialogFragment[1];
        waitFor("dialog " + tag, () -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && f[0].getView() != null);
        return f[0];
    }

    private static void toast(String expected) {
        try {
            waitFor("toast " + expected, () -> expected.equals(latestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, latestToast());
        }
    }

    /** Adds a group remind word (watching no group) through the list screen's add button. */
    private static GroupRemindWordsSettingActivity addGroupWord(RemindWordsListActivity list, String words) {
        click(list, R.id.btn_add);
        Intent next = shadowOf(list).peekNextStartedActivity();
        if (next == null) {
            dialog(list, "SimpleTextTipDialog").getView().findViewById(R.id.btn_confirm).performClick();
        }
        GroupRemindWordsSettingActivity add = open(GroupRemindWordsSettingActivity.class, nextStarted());
        type(add, R.id.et_remind_words, words);
        click(add, R.id.btn_confirm);
        return add;
    }

    private static String subscribed(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_subscribe_count)).getText().toString();
    }

    /** The message box settings screen, reached from the message box. */
    private static MessageBoxSettingActivity messageBoxSettings() {
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        click(box, R.id.iv_setting);
        return open(MessageBoxSettingActivity.class, nextStarted());
    }

    @Test
    public void groupRemindWordsAreAddedWithGroupsEditedAndDeleted() {
        String[] ids = ownerWithFriends("13800060001", "13800060002", "13800060003");
        String g1 = createGroup("周末爬山", ids[1], ids[2]);
        String g2 = createGroup("读书会", ids[1]);

        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_group_remind_words_subscribe);
        RemindWordsListActivity list = open(RemindWordsListActivity.class, nextStarted());
        click(list, R.id.btn_add);
        dialog(list, "SimpleTextTipDialog").getView().findViewById(R.id.btn_confirm).performClick();
        GroupRemindWordsSettingActivity add = open(GroupRemindWordsSettingActivity.class, nextStarted());
        type(add, R.id.et_remind_words, "集合");
        click(add, R.id.cl_group_select);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        RemindWordsSelectActivity select = open(RemindWordsSelectActivity.class, pick);
        RecyclerView groups = select.findViewById(R.id.recycler_view);
        waitFor("both groups to list", () -> rows(select) == 2);
        row(groups, 0).performClick();
        row(groups, 1).performClick();
        click(select, R.id.tv_confirm);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("周末爬山", ((TextView) add.findViewById(R.id.tv_group_name)).getText().toString());
        click(add, R.id.btn_confirm);
        waitFor("the add screen to close", add::isFinishing);
        waitFor("the new word in the list", () -> rows(list) == 1);

        // edit: open the word, change it, keep the groups
        RecyclerView words = list.findViewById(R.id.recycler_view);
        row(words, 0).findViewById(R.id.item).performClick();
        GroupRemindWordsSettingActivity edit = open(GroupRemindWordsSettingActivity.class, nextStarted());
        waitFor("the word's data", () -> "集合".equals(((EditText) edit.findViewById(R.id.et_remind_words)).getText().toString()));
        type(edit, R.id.et_remind_words, "集合地点");
        click(edit, R.id.btn_confirm);
        waitFor("the edit screen to close", edit::isFinishing);
        waitFor("the renamed word", () -> ((TextView) row(words, 0).findViewById(R.id.tv_name)).getText().toString().equals("集合地点"));

        // delete after confirming
        row(words, 0).findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        waitFor("no word left", () -> subscribed(list).equals(list.getString(R.string.group_remind_words_subscribe_count)
                + "0" + list.getString(R.string.remind_words_subscribe_count_suffix)));
    }

    @Test
    public void groupMessageRemindPicksTheWordsThatWatchAGroup() {
        String[] ids = ownerWithFriends("13800060011", "13800060012", "13800060013");
        String group = createGroup("家长群", ids[1], ids[2]);
        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_group_remind_words_subscribe);
        RemindWordsListActivity words = open(RemindWordsListActivity.class, nextStarted());
        GroupRemindWordsSettingActivity add = addGroupWord(words, "放学");
        waitFor("the word to save", add::isFinishing);

        click(settings, R.id.cl_group_remind_words_setting);
        GroupMessageRemindListActivity groups = open(GroupMessageRemindListActivity.class, nextStarted());
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        waitFor("the group to list", () -> rows(groups) > 0);
        waitFor("the group under 'not set'", () -> rows(groups) == 3);
        row(list, 2).performClick();
        GroupMessageRemindSettingActivity setting = open(GroupMessageRemindSettingActivity.class, nextStarted());
        assertEquals(group, setting.getIntent().getStringExtra("groupId"));
        click(setting, R.id.cl_remind_words_select);
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        RemindWordsSelectActivity select = open(RemindWordsSelectActivity.class, pick);
        waitFor("the word to list", () -> rows(select) == 1);
        row(select.findViewById(R.id.recycler_view), 0).performClick();
        click(select, R.id.tv_confirm);
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        click(setting, R.id.btn_confirm);
        waitFor("the setting to save", setting::isFinishing);

        // the list now shows the group among those with remind words
        waitFor("the group under 'set'", () -> rows(groups) == 3
                && "家长群".equals(((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void remindWordsBeyondTheFreeOneAreBoughtWithMagicCoins() {
        user("13800060021");
        logIn("13800060021", PASSWORD);
        BackendStore.User me = SERVER.store().findActive("13800060021");
        MessageBoxSettingActivity settings = messageBoxSettings();
        click(settings, R.id.cl_group_remind_words_subscribe);
        RemindWordsListActivity list = open(RemindWordsListActivity.class, nextStarted());
        waitFor("the add screen to close", addGroupWord(list, "快递")::isFinishing);
        GroupRemindWordsSettingActivity refused = addGroupWord(list, "外卖");
        toast("提醒词数量已达上限，请购买提醒词");
        assertTrue(!refused.isFinishing());

        click(list, R.id.tv_buy_remind_words);
        DialogFragment buy = dialog(list, "BuyRemindWordsDialogFragment");
        buy.getView().findViewById(R.id.cl_pay).performClick();
        dialog(list, "ConfirmDialogFragment");
        assertEquals(0, me.magicCoins);

        me.magicCoins = 25;
        click(list, R.id.tv_buy_remind_words);
        waitFor("a new buy dialog", () -> list.getSupportFragmentManager().findFragmentByTag("BuyRemindWordsDialogFragment") != buy);
        dialog(list, "BuyRemindWordsDialogFragment").getView().findViewById(R.id.cl_pay).performClick();
        toast(list.getString(R.string.remind_words_buy_success));
        assertEquals(15, me.magicCoins);
        click(refused, R.id.btn_confirm);
        waitFor("the bought place to take the word", refused::isFinishing);
    }

    /** Texts of the logged-in user's chat with a friend (c2c) or in a group. */
    private static List<String> texts(String userID, String groupID) {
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
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
        if (groupID != null) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, 20, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, 20, null, cb);
        }
        waitFor("the chat history", () -> done[0]);
        return texts;
    }

    /** Sends text from the mass-message screen the picker started; an empty text is refused first. */
    private static void sendMass(String text) {
        MassMessagingContentActivity content = open(MassMessagingContentActivity.class, nextStarted());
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
        RecyclerView contacts = (RecyclerView) ((ViewGroup) friends.findViewById(R.id.group_create_member_list)).getChildAt(0);
        waitFor("both friends to list", () -> contacts.getAdapter().getItemCount() == 2);
        row(contacts, 0).performClick();
        row(contacts, 1).performClick();
        assertEquals("下一步(2)", ((TextView) friends.findViewById(R.id.confirm_button)).getText().toString());
        click(friends, R.id.confirm_button);
        sendMass("周六晚上聚餐");

        // groups: my groups listed from the server, all chosen
        Intent pickGroups = new Intent(RuntimeEnvironment.getApplication(), SelectMyGroupActivityOne.class)
                .putExtra("tag", "groupQF").putExtra("title", "选择群聊");
        SelectMyGroupActivityOne groups = Robolectric.buildActivity(SelectMyGroupActivityOne.class, pickGroups).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitFor("my group to list", () -> list.getAdapter().getItemCount() == 1);
        click(groups, R.id.tv_all);
        click(groups, R.id.confirm_button);
        sendMass("群里也通知一下");

        for (int i = 1; i <= 2; i++) {
            logIn("1380006003" + (i + 1), PASSWORD);
            assertTrue(texts(ids[0], null).contains("周六晚上聚餐"));
        }
        assertTrue(texts(null, group).contains("群里也通知一下"));
    }
}
