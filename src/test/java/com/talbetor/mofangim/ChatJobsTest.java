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

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The IM jobs: chat between two users with the unread badges, custom messages, push, grouping. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTestSupport {

    private static final String PASSWORD = "secret4000";

    private static String imId(String phone) {
        return String.valueOf(SERVER.store().findActive(phone).id);
    }

    /** Every view of the given type under root, in tree order. */
    private static <T extends View> List<T> all(View root, Class<T> type) {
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
        TUICore.startActivity("TUIC2CChatActivity", bundle);
        return Robolectric.buildActivity(TUIC2CChatActivity.class, nextStarted()).setup().get();
    }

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

    @Test
    public void textSentToAnotherUserShowsUnreadUntilTheChatIsOpened() {
        String alice = "13800040001", bob = "13800040002";
        logIn(alice, PASSWORD);
        MainActivity bobMain = logIn(bob, PASSWORD);
        Activity chat = openC2C(imId(alice), "alice");
        send(chat, "你好，我是bob");
        chat.finish();

        MainActivity main = logIn(alice, PASSWORD);
        TextView badge = main.findViewById(R.id.msg_total_unread);
        waitFor("the news badge", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        RecyclerView list = all(main.findViewById(R.id.frameLayout), RecyclerView.class).get(0);
        waitFor("bob's conversation", () -> list.getChildCount() == 1 && texts(list).contains("你好，我是bob"));
        list.getChildAt(0).performClick();
        Activity opened = Robolectric.buildActivity(TUIC2CChatActivity.class, nextStarted()).setup().get();
        assertTrue(texts(opened.getWindow().getDecorView()).contains("你好，我是bob"));
        waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }
}
