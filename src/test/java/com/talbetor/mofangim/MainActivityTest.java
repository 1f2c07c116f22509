/*
 * Drives one user end to end under Robolectric. The user registers a phone with the SMS code read
 * back from SERVER, logs in through the splash screen, then opens the main screen and switches
 * across its four tabs. The shown and tab helpers find the visible fragment in the container
 * R.id.frameLayout after each tab click. The find tab's six rows are checked by the activity class
 * each one starts. The steps depend on their order: login needs the registered account, and every
 * tab step uses the main screen built from the login's intent.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.activity.AlbumActivity;
import com.talbetor.mofangim.activity.CommunituyScreenActivity;
import com.talbetor.mofangim.activity.CommunityAlbumActivity;
import com.talbetor.mofangim.activity.CommunityHomepageActivity;
import com.talbetor.mofangim.activity.LoginActivity;
import com.talbetor.mofangim.activity.NiceAccountSquareActivity;
import com.talbetor.mofangim.activity.RegisterActivity;
import com.talbetor.mofangim.activity.SplashActivity;
import com.talbetor.mofangim.activity.WechatMomentsActivity;
import com.talbetor.mofangim.fragment.ContactsFragment;
import com.talbetor.mofangim.fragment.FindFragment;
import com.talbetor.mofangim.fragment.MineFragment;
import com.talbetor.mofangim.im.TUIContactFragment;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After register and login, the main screen opens and each of its four tabs shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * One number is registered, logged in and looked up in SERVER's store, so all three steps
     * refer to the same account.
     */
    private static final String PHONE = "13800000101";

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The tab fragment now visible in the main screen's container. */
    private static Fragment shown(MainActivity main) {
        // Several tab fragments can be added to the container at once, and only the one that is
        // added and not hidden counts. The result is null while none qualifies, which every
        // instanceof and isInstance check below treats as not shown.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frameLayout && f.isAdded() && !f.isHidden())
                .findFirst().orElse(null);
    }

    private static void tab(MainActivity main, int button, Class<?> fragment) {
        main.findViewById(button).performClick();
        // fragment.isInstance(null) is false, so the wait holds until a fragment of that exact
        // class is the visible one in the container.
        waitFor(fragment.getSimpleName() + " to show", () -> fragment.isInstance(shown(main)));
    }

    @Test
    public void afterLoginEachMainTabShows() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, PHONE);
        register.findViewById(R.id.tv_obtain_code).performClick();
        // The code is whatever SERVER last sent to this phone, so the obtain-code click has to
        // reach it before the code can be typed.
        waitFor("the SMS code", () -> SERVER.lastSmsCode(PHONE) != null);
        type(register, R.id.et_verification_code, SERVER.lastSmsCode(PHONE));
        type(register, R.id.et_password, "secret101");
        type(register, R.id.et_confirm_password, "secret101");
        ((CheckBox) register.findViewById(R.id.ck)).setChecked(true);
        register.findViewById(R.id.tv_register).performClick();
        // Registration counts as done only when the register screen finishes itself.
        waitFor("registration to finish", register::isFinishing);

        // The privacy agreement is recorded first, so the splash screen goes on and starts the
        // next screen, and login is built from that started intent.
        AppConfig.setAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_pas, "secret101");
        ((CheckBox) login.findViewById(R.id.ck)).setChecked(true);
        login.findViewById(R.id.login_tv).performClick();
        Intent started = nextStarted();
        // Login must start MainActivity, and that same intent is reused below so the main screen
        // gets whatever login put in it.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // The news tab, a TUIConversationFragment, is expected to show first with no click.
        waitFor("the news tab", () -> shown(main) instanceof TUIConversationFragment);
        tab(main, R.id.contacts_btn, ContactsFragment.class);
        // The contacts tab wraps its list, so the first fragment in its child manager must be a
        // TUIContactFragment.
        assertTrue(shown(main).getChildFragmentManager().getFragments().get(0) instanceof TUIContactFragment);
        tab(main, R.id.find_btn, FindFragment.class);
        // Each row pairs a find-tab entry with the activity it must start. Only the started
        // intents are checked, and none of these activities is built.
        Object[][] rows = {{R.id.ll_friends_circle, WechatMomentsActivity.class},
                {R.id.ll_community, CommunityHomepageActivity.class},
                {R.id.ll_community_album, CommunityAlbumActivity.class},
                {R.id.ll_community_sacn, CommunituyScreenActivity.class},
                {R.id.ll_nice_account_square, NiceAccountSquareActivity.class},
                {R.id.ll_personal_album, AlbumActivity.class}};
        for (Object[] row : rows) {
            // shown(main) is looked up again for every row, so each click goes to the find tab's
            // current view.
            shown(main).getView().findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), nextStarted().getComponent().getClassName());
        }
        tab(main, R.id.myself_btn, MineFragment.class);
        // The expected nickname is read once from SERVER's store, and the mine tab's tv_nickname
        // is then waited on until it matches.
        Object nickname = SERVER.store().findActive(PHONE).profile.get("nickname");
        waitFor("the nickname from the server", () -> {
            TextView name = shown(main).getView().findViewById(R.id.tv_nickname);
            return nickname.equals(name.getText().toString());
        });
        tab(main, R.id.news_btn, TUIConversationFragment.class);
        // Back on the first tab, the container itself must still be on screen.
        assertTrue(main.findViewById(R.id.frameLayout).isShown());
    }
}
