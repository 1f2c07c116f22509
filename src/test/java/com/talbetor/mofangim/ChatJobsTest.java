/*
 * Drives the app's instant-messaging screens end to end under Robolectric. Each test logs users in
 * through logIn, puts messages onto the IM layer (from a chat screen, through createCustomMessage
 * and sendMessage, or through MemoryStore.sendFrom) and then reads the views that result. Small
 * helpers walk the view tree, open a one-to-one chat through TUICore, type and send text, fetch a
 * scrolled-in message row, tap its bubble and check which screen it started. A user's IM id is the
 * numeric id the backend store gives their phone, so a phone must have gone through logIn before
 * imId is called. Because logIn clears the stored session and goes through the login screen again,
 * a test switches users by calling logIn again.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.gson.Gson;
import com.talbetor.mofangim.activity.AddFriendDataActivity;
import com.talbetor.mofangim.activity.AlbumDetailActivity;
import com.talbetor.mofangim.activity.CommunityDetailActivity;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.mofangim.activity.MyNotesDetailsActivity;
import com.talbetor.mofangim.activity.UserDataActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomAlbumMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomBusinessCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityInvitationMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLocationMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomNotesMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSafeRemindMessage;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomAlbumMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomBusinessCardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomCommunityInvitationMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomLocationMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomNotesMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomSafeRemindMessageHolder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.talbetor.mofangim.utils.TimNotificationUtil;
import com.tencent.imsdk.v2.MemoryStore;
import com.tencent.qcloud.tim.push.TIMPushOpenActivity;
import com.tencent.qcloud.tim.push.model.TIMPushProvider;

import android.app.AlertDialog;

import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.TUIConversationGroupService;

import com.talbetor.commonhttp.portals.CallingService;
import com.talbetor.commonhttp.portals.PortalS;
import com.talbetor.mofangim.activity.AlbumActivity;

import kotlin.Unit;

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The IM jobs: chat between two users with the unread badges, custom messages, push, grouping. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTestSupport {

    private static final String PASSWORD = "secret4000";

    /**
     * Reads the account the backend store keeps for the phone and returns its id as text.
     * findActive gives null for a phone never registered, so reading .id would throw unless logIn
     * has already registered that phone.
     */
    private static String imId(String phone) {
        return String.valueOf(SERVER.store().findActive(phone).id);
    }

    /** Every view of the given type under root, in tree order. */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        // Pre-order, depth first: root is checked before its children, and a matching ViewGroup is
        // both added and searched. For a layout holding two TextViews, the result is those two
        // views in child order.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Puts a '|' after each TextView's text, so the views "a" and "b" give "a|b|". The separator
     * keeps text from neighbouring views from joining into a false match: a contains check for
     * "ab" fails on that result.
     */
    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : all(root, TextView.class)) {
            b.append(t.getText()).append('|');
        }
        return b.toString();
    }

    /** Opens the one-to-one chat with userId by name through TUICore, as the app's profile screen does. */
    private static Activity openC2C(String userId, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", userId);
        bundle.putString("chatName", name);
        // Under Robolectric the start is only recorded, not launched. The chat screen is then
        // built from that recorded Intent, so it gets the same extras a real start would carry.
        TUICore.startActivity("TUIC2CChatActivity", bundle);
        return Robolectric.buildActivity(TUIC2CChatActivity.class, nextStarted()).setup().get();
    }

    /**
     * Fills the first EditText found in tree order and clicks every button whose label is exactly
     * "发送". The wait then runs the main looper until some TextView in the window contains the
     * text.
     */
    private static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        all(root, EditText.class).get(0).setText(text);
        for (Button button : all(root, Button.class)) {
            if ("发送".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        waitFor("the sent text in the chat", () -> texts(root).contains(text));
    }

    private static void sendCustom(String to, String json) {
        // The JSON's UTF-8 bytes become the custom message's data. It is sent to the user id `to`
        // with a null group id, no offline-push info and no callback, so nothing waits here.
        // Callers wait on the chat list's item count instead.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, to, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                false, null, null);
    }

    /** The row holder of the chat message at position, scrolled into view. */
    private static MessageBaseHolder<?> row(RecyclerView list, int position) {
        // RecyclerView only creates holders for positions that are laid out, so the list is
        // scrolled first. findViewHolderForAdapterPosition returns null until the looper has run
        // that layout, which the wait allows for.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return (MessageBaseHolder<?>) list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row's message bubble and answers the screen it started. */
    private static Intent tap(MessageBaseHolder<?> holder) {
        try {
            // The bubble view is held in a field of MessageBaseHolder that is read by reflection.
            // Clicking it runs the holder's own click handling. If the tap starts no screen,
            // nextStarted fails after waitFor's 300 rounds.
            Field frame = MessageBaseHolder.class.getDeclaredField("msgContentFrame");
            frame.setAccessible(true);
            ((View) frame.get(holder)).performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return nextStarted();
    }

    /** Asserts the row is drawn by the holder type and shows each text. */
    private static void assertRow(MessageBaseHolder<?> row, Class<?> holder, String... shown) {
        // The holder class must match exactly, so a subclass of the expected holder fails. Each
        // expected text only has to appear somewhere in the row's joined texts.
        assertEquals(holder, row.getClass());
        for (String text : shown) {
            assertTrue(texts(row.itemView) + " lacks " + text, texts(row.itemView).contains(text));
        }
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // Compares the component's class name. For an Intent without an explicit component,
        // getComponent returns null and this line throws instead of failing the assertion.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void customMessagesShowTheirOwnDataAndOpenWhereTheirCodeSays() {
        // The messages are sent in a fixed order, so adapter positions 0 to 6 are the card,
        // location, album, notes, community, group tips and remind messages.
        logIn("13800040003", PASSWORD);
        String peer = "40098";
        Gson gson = new Gson();
        CustomBusinessCardMessage card = new CustomBusinessCardMessage();
        card.title = "名片用户";
        card.user_id = "40097";
        card.displayString = "[个人名片]";
        CustomLocationMessage location = new CustomLocationMessage();
        location.title = "天安门";
        location.subTitle = "北京市东城区";
        location.latitude = 39.9;
        location.longitude = 116.4;
        CustomAlbumMessage album = new CustomAlbumMessage();
        album.album_id = "12";
        album.title = "春游相册";
        // images is a String field, so Gson writes it as an escaped string inside the payload, not
        // as a nested array.
        album.images = "[{\"type\":1,\"pic\":\"a.jpg\"}]";
        CustomNotesMessage notes = new CustomNotesMessage();
        notes.bj_id = "34";
        notes.content = "读书笔记";
        CustomCommunityInvitationMessage community = new CustomCommunityInvitationMessage();
        community.communityId = "56";
        community.communityName = "摄影社区";
        community.communityCreater = "老王";
        community.number = "8866";
        CustomSafeRemindMessage remind = new CustomSafeRemindMessage();
        remind.text = "请勿向陌生人转账";
        // Gson writes each bean's fields as JSON, and the order of this array fixes positions 0 to
        // 4.
        for (Object payload : new Object[]{card, location, album, notes, community}) {
            sendCustom(peer, gson.toJson(payload));
        }
        // The tips payload is written by hand. Its targetUserList entry 40096 is the name whose
        // clickable span is tapped at row 5.
        sendCustom(peer, "{\"businessID\":\"group_tips_message\",\"type\":\"2\",\"operationUser\":{\"id\":\"40095\",\"nickname\":\"甲\"},"
                + "\"targetUserList\":[{\"id\":\"40096\",\"nickname\":\"乙\"}]}");
        sendCustom(peer, gson.toJson(remind));

        Activity chat = openC2C(peer, "peer");
        RecyclerView list = all(chat.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Holds only when the adapter has exactly seven items, so the checks below start after
        // every message is listed.
        waitFor("seven messages", () -> list.getAdapter().getItemCount() == 7);

        MessageBaseHolder<?> row = row(list, 0);
        assertRow(row, CustomBusinessCardMessageHolder.class, "名片用户", "个人名片");
        Intent started = tap(row);
        assertOpens(AddFriendDataActivity.class, started);
        assertEquals("40097", started.getStringExtra("id"));

        row = row(list, 1);
        assertRow(row, CustomLocationMessageHolder.class, "天安门");
        started = tap(row);
        assertOpens(MapActivity.class, started);
        // Checked within 0.001 of 39.9. A missing extra gives the default 0, which fails.
        assertEquals(39.9, started.getDoubleExtra("lat", 0), 0.001);

        row = row(list, 2);
        assertRow(row, CustomAlbumMessageHolder.class, "春游相册");
        started = tap(row);
        assertOpens(AlbumDetailActivity.class, started);
        assertEquals("12", started.getStringExtra("album_id"));

        row = row(list, 3);
        assertRow(row, CustomNotesMessageHolder.class, "读书笔记");
        started = tap(row);
        assertOpens(MyNotesDetailsActivity.class, started);
        // bj_id was sent as the string "34" but is read here as a long. A missing extra, or one
        // stored as a String, gives the default 0, so passing shows the app puts a long.
        assertEquals(34L, started.getLongExtra("notesId", 0));

        row = row(list, 4);
        assertRow(row, CustomCommunityInvitationMessageHolder.class, "摄影社区", "创建者：老王");
        started = tap(row);
        assertOpens(CommunityDetailActivity.class, started);
        assertEquals(56L, started.getLongExtra("communityId", 0));

        row = row(list, 5);
        TextView tips = row.itemView.findViewById(R.id.chat_tips_tv);
        // The operator comes first, then the target, each name in quotes.
        assertEquals("\"甲\"邀请\"乙\"加入群组", tips.getText().toString());
        Spanned spanned = (Spanned) tips.getText();
        // at is the index of the target's name, and the span covering [at, at+1) is the one
        // tapped. If no span covers it, indexing [0] throws.
        int at = spanned.toString().indexOf('乙');
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
        started = nextStarted();
        assertOpens(UserDataActivity.class, started);
        assertEquals("40096", started.getStringExtra("id"));

        row = row(list, 6);
        // No texts are passed, so only the holder class is checked here. The remind text is then
        // read straight from chat_tips_tv.
        assertRow(row, CustomSafeRemindMessageHolder.class);
        assertEquals("请勿向陌生人转账", ((TextView) row.itemView.findViewById(R.id.chat_tips_tv)).getText().toString());
    }

    @Test
    public void aMessageArrivingInTheBackgroundPostsANotificationThatOpensItsChat() {
        String erin = "13800040005", frank = "13800040006";
        // frank logs in first only so that he is registered and has an IM id. erin logs in last,
        // so she is the current user whose main screen goes to the background.
        logIn(frank, PASSWORD);
        MainActivity main = logIn(erin, PASSWORD);
        // What the notice settings' push switch turns on.
        TimNotificationUtil.setPushEnable(true);
        // A push token shows that registration has finished, which happens before the app leaves
        // the foreground.
        waitFor("push to register", () -> TIMPushProvider.getPushToken() != null);
        // Pausing and then stopping, in lifecycle order, takes the main screen out of the
        // foreground before the message arrives.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);

        MemoryStore.sendFrom(imId(frank), imId(erin), V2TIMManager.getMessageManager().createTextMessage("在吗？"));
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // Waits for exactly one notification, so any extra notice makes the wait time out.
        waitFor("the notification", () -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("在吗？", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The notification's PendingIntent is replayed by building TIMPushOpenActivity from the
        // Intent it saved. The chat that activity starts is read with nextStarted.
        Robolectric.buildActivity(TIMPushOpenActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        Intent chat = nextStarted();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(imId(frank), chat.getStringExtra("chatId"));
    }

    @Test
    public void aConversationIsPutIntoANewGroupFromItsLongPressMenu() {
        MainActivity main = logIn("13800040007", PASSWORD);
        MemoryStore.sendFrom("40091", imId("13800040007"), V2TIMManager.getMessageManager().createTextMessage("分组测试"));
        RecyclerView list = all(main.findViewById(R.id.frameLayout), RecyclerView.class).get(0);
        waitFor("the conversation", () -> texts(list).contains("分组测试"));
        // A long press on the first conversation row opens the menu whose first item, checked just
        // below, leads to the group list.
        list.getChildAt(0).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("添加到分组", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        waitFor("the group list", () -> ShadowAlertDialog.getLatestAlertDialog() != menu
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog groups = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The last item of the group list opens the dialog that asks for a new group's name.
        groups.clickOnItem(groups.getItems().length - 1);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("家人");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Passes only once the service lists a visible group titled "家人".
        waitFor("the new group", () -> TUIConversationGroupService.instance.getVisibleGroupTitles().contains("家人"));
    }

    @Test
    public void callsGoToTheCallingKitAndTheCallTypeIsChosenThroughTheServicePortal() {
        logIn("13800040008", PASSWORD);
        Intent otherUsersAlbums = new Intent().putExtra("mode", 1).putExtra("id", "40092");
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, otherUsersAlbums).setup().get();
        // The toast carries the id extra in brackets, so it shows that the other user's id reached
        // the call.
        albums.findViewById(R.id.start_vioce).performClick();
        assertEquals("正在语音呼叫 [40092]", latestToast());

        // A one-element array lets the lambda write the choice it receives.
        boolean[] video = new boolean[1];
        PortalS.from(CallingService.class).showAudioVideoCallDialog(albums, isVideo -> {
            video[0] = isVideo;
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        // Clicking ll_video in the latest dialog must call the first callback with true.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_video).performClick();
        assertTrue(video[0]);
    }

    @Test
    public void textSentInAGroupChatShowsUnreadForTheOtherMember() {
        String hank = "13800040012", ivy = "13800040013";
        // ivy logs in first to be registered. hank logs in last and creates the group as the
        // current user, with ivy as its member.
        logIn(ivy, PASSWORD);
        logIn(hank, PASSWORD);
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Public");
        info.setGroupName("周末爬山");
        V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
        member.setUserID(imId(ivy));
        // Filled in by onSuccess. The wait below runs the looper until the id arrives.
        String[] groupId = new String[1];
        V2TIMManager.getGroupManager().createGroup(info, java.util.Collections.singletonList(member), new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String id) {
                groupId[0] = id;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitFor("the group", () -> groupId[0] != null);
        // As the app's group list opens a group's chat.
        ContactStartChatUtils.startChatActivity(groupId[0], 2, "周末爬山", "Public");
        // Built from the Intent the start recorded, like the one-to-one chat in openC2C.
        Activity chat = Robolectric.buildActivity(TUIGroupChatActivity.class, nextStarted()).setup().get();
        send(chat, "大家好");

        // After logging in as ivy, the news badge must read "1" and be visible, and the group's
        // conversation must show its name and the text.
        MainActivity main = logIn(ivy, PASSWORD);
        TextView badge = main.findViewById(R.id.msg_total_unread);
        waitFor("the news badge", () -> "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        RecyclerView list = all(main.findViewById(R.id.frameLayout), RecyclerView.class).get(0);
        waitFor("the group's conversation", () -> texts(list).contains("周末爬山") && texts(list).contains("大家好"));
    }

    @Test
    public void textSentToAnotherUserShowsUnreadUntilTheChatIsOpened() {
        String alice = "13800040001", bob = "13800040002";
        logIn(alice, PASSWORD);
        MainActivity bobMain = logIn(bob, PASSWORD);
        // bob is the current user here, and the chat opens on alice's IM id.
        Activity chat = openC2C(imId(alice), "alice");
        send(chat, "你好，我是bob");
        chat.finish();

        MainActivity main = logIn(alice, PASSWORD);
        TextView badge = main.findViewById(R.id.msg_total_unread);
        waitFor("the news badge", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        RecyclerView list = all(main.findViewById(R.id.frameLayout), RecyclerView.class).get(0);
        // Exactly one row, bob's conversation, must be laid out and show his text.
        waitFor("bob's conversation", () -> list.getChildCount() == 1 && texts(list).contains("你好，我是bob"));
        // Tapping the row starts the chat screen, which is built from the recorded Intent.
        list.getChildAt(0).performClick();
        Activity opened = Robolectric.buildActivity(TUIC2CChatActivity.class, nextStarted()).setup().get();
        assertTrue(texts(opened.getWindow().getDecorView()).contains("你好，我是bob"));
        // Opening the chat clears the unread count, and the badge's visibility becomes GONE.
        waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }
}
