/*
 * Checks chat rules against the SDK's in-memory message layer. Custom message JSON is wrapped in a
 * V2TIM custom message and handed to a TUIKit bean, and the bean's parsed fields and display text
 * are asserted. The badge test logs in first, because it needs the logged-in user's id as the
 * receiver of messages sent from other users.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.talbetor.commonhttp.utils.AppConfig;
import com.tencent.imsdk.v2.MemoryStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBusinessCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityInvitationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The rules the chat jobs rest on: the unread badge, custom message data, group tips text. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends AppTestSupport {

    /**
     * Password for the badge test's account; it is only passed to logIn.
     */
    private static final String PASSWORD_RULES = "secret4011";

    /**
     * Attaches the payload with setV2TIMMessage and returns that same bean, so a caller can read
     * parsed fields at once; UTF-8 encoding keeps the Chinese text intact.
     */
    private static <T extends TUIMessageBean> T parse(T bean, String json) {
        bean.setV2TIMMessage(V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)));
        return bean;
    }

    /**
     * Builds group-tips JSON with the given type, an optional operator whose id is 1, and targets
     * with ids from 2 upward (three targets get "2", "3", "4"), then returns the bean's display
     * string.
     */
    private static String tips(String type, String operator, String... targets) {
        StringBuilder json = new StringBuilder("{\"businessID\":\"group_tips_message\",\"type\":\"" + type + "\"");
        // A null operator leaves out operationUser entirely, for tips with no acting user.
        if (operator != null) {
            json.append(",\"operationUser\":{\"id\":\"1\",\"nickname\":\"").append(operator).append("\"}");
        }
        json.append(",\"targetUserList\":[");
        for (int i = 0; i < targets.length; i++) {
            // The comma goes before every element but the first, which keeps the array valid JSON.
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 2).append("\",\"nickname\":\"").append(targets[i]).append("\"}");
        }
        return parse(new CustomGroupTipsMessageBean(), json.append("]}").toString()).onGetDisplayString();
    }

    @Test
    public void groupTipsTextNamesTheOperatorAndAtMostTwoTargetsOfMoreThanThree() {
        // With three targets all are listed and the operator is left out; with four, only the
        // first two are named, followed by "等".
        assertEquals("甲，乙，丙加入群组", tips("1", "管理员", "甲", "乙", "丙"));
        assertEquals("王五邀请甲，乙等加入群组", tips("2", "王五", "甲", "乙", "丙", "丁"));
        // The nickname is HTML-escaped in the display text, so markup in a name shows as plain
        // characters.
        assertEquals("&lt;b&gt;退出群组", tips("3", "<b>"));
        assertEquals("王五将甲踢出群组", tips("4", "王五", "甲"));
        // An unknown tips type yields an empty string rather than an error.
        assertEquals("", tips("9", "王五", "甲"));
    }

    @Test
    public void customMessageDataFillsItsBeanAndBrokenDataShowsAsUnsupported() {
        CustomBusinessCardMessageBean card = parse(new CustomBusinessCardMessageBean(),
                "{\"businessID\":\"user_card_message\",\"title\":\"张三\",\"user_id\":\"77\",\"displayString\":\"[个人名片]\"}");
        // Joining the fields with "|" checks title, uid and display string in one assertion.
        assertEquals("张三|77|[个人名片]", card.getTitle() + "|" + card.getUid() + "|" + card.onGetDisplayString());
        CustomLocationMessageBean location = parse(new CustomLocationMessageBean(),
                "{\"businessID\":\"location_message\",\"title\":\"外滩\",\"latitude\":31.24,\"longitude\":121.49}");
        assertEquals("外滩 31.24,121.49", location.getTitle() + " " + location.getLat() + "," + location.getLng());
        CustomCommunityInvitationMessageBean community = parse(new CustomCommunityInvitationMessageBean(),
                "{\"communityId\":\"5\",\"communityName\":\"跑步社区\",\"communityCreater\":\"李四\",\"number\":\"1001\"}");
        assertEquals("5 跑步社区 李四 1001", community.getId() + " " + community.getCommunityName() + " "
                + community.getCommunityCreator() + " " + community.getCommunityNumber());
        // A payload that is not JSON gives the unsupported-message text instead of throwing.
        assertEquals("[不支持的消息]", parse(new CustomBusinessCardMessageBean(), "not json").onGetDisplayString());
    }

    @Test
    public void mainBadgesCountUnreadAndCapAt99Plus() {
        MainActivity main = logIn("13800040011", PASSWORD_RULES);
        // The receiver's IM id is the server store's numeric id for the active account.
        String me = String.valueOf(SERVER.store().findActive("13800040011").id);
        TextView badge = main.findViewById(R.id.msg_total_unread);
        // Before any message arrives, the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());
        // Ninety-nine messages from one sender bring the total to exactly 99, which is shown as
        // the number itself.
        for (int i = 0; i < 99; i++) {
            MemoryStore.sendFrom("40081", me, V2TIMManager.getMessageManager().createTextMessage("消息" + i));
        }
        waitFor("99 unread", () -> badge.getVisibility() == View.VISIBLE && "99".contentEquals(badge.getText()));
        // The hundredth message comes from a second sender, so the badge counts unread across
        // conversations; past 99 it shows "99+".
        MemoryStore.sendFrom("40082", me, V2TIMManager.getMessageManager().createTextMessage("第100条"));
        waitFor("99+", () -> "99+".contentEquals(badge.getText()));

        // The find tab's badge follows the moments' unread count the app posts.
        AppConfig.updateFriendCircleUnreadCount(5);
        // The find badge shows the posted count itself as its text.
        TextView find = main.findViewById(R.id.find_total_unread);
        waitFor("the find badge", () -> find.getVisibility() == View.VISIBLE && "5".contentEquals(find.getText()));
    }
}
