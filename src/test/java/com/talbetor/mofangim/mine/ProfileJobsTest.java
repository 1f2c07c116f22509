/*
 * Covers the mine tab and the pages reached from it. Each test logs in with its own phone, then
 * walks screen by screen, and every tap that starts an activity is followed by open on the started
 * intent. Saves are checked on the server side by polling the user's profile map in the store.
 * They are checked in the app by reopening or refreshing screens. mineTab waits for the profile to
 * load before returning the visible mine fragment, and settings builds on it; teenage mode is read
 * through AppConfig.
 */
package com.talbetor.mofangim.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.AppTestSupport;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.activity.AboutActivity;
import com.talbetor.mofangim.activity.CustomerServiceListActivity;
import com.talbetor.mofangim.activity.EditAutographActivity;
import com.talbetor.mofangim.activity.NoticeListActivity;
import com.talbetor.mofangim.activity.NoticeSetActivity;
import com.talbetor.mofangim.activity.PrivacySettingsActivity;
import com.talbetor.mofangim.activity.SettingActivity;
import com.talbetor.mofangim.activity.SettingTextSizeActivity;
import com.talbetor.mofangim.activity.TeenageModeCloseActivity;
import com.talbetor.mofangim.activity.TeenageModeOpenActivity;
import com.talbetor.mofangim.activity.TeenageModeResetActivity;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.activity.UserCenterActivity;
import com.talbetor.mofangim.activity.VoiceNotificationMobileActivity;
import com.talbetor.mofangim.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The mine tab and the user's own profile, settings and the pages reached from them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestSupport {

    /**
     * Asserts the intent targets the expected activity, then creates and resumes that activity
     * from it. A wrong navigation fails here with both class names.
     */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Opens the mine tab and waits for it to show the user's profile from the server. */
    private static Fragment mineTab(MainActivity main) {
        main.findViewById(R.id.myself_btn).performClick();
        // A one-slot array lets the lambda keep the fragment it found, so it can be returned after
        // the wait.
        Fragment[] mine = new Fragment[1];
        // Only a MineFragment that is not hidden counts, and only once its nickname is non-empty,
        // which marks the profile as loaded.
        waitFor("the mine tab with the profile", () -> (mine[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && !f.isHidden()).findFirst().orElse(null)) != null
                && ((TextView) mine[0].getView().findViewById(R.id.tv_nickname)).getText().length() > 0);
        return mine[0];
    }

    @Test
    public void aNewNicknameSexAndAutographAreSavedAndShowOnTheMineTab() {
        MainActivity main = logIn("13800120001", "secret");
        // The store's profile map for this user; the waits below read it until the app's save
        // requests reach the server.
        Map<String, Object> profile = SERVER.store().findActive("13800120001").profile;
        Fragment mine = mineTab(main);
        // Tapping the id copies the bare 魔方ID, ready to paste into a friend search.
        mine.getView().findViewById(R.id.tv_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the account id, with nothing added around it.
        assertEquals(SERVER.store().findActive("13800120001").mfId,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        mine.getView().findViewById(R.id.ll_head).performClick();
        UserCenterActivity center = open(UserCenterActivity.class, nextStarted());

        center.findViewById(R.id.rl_nicheng).performClick();
        // The nickname is edited in a dialog rather than a screen, so it is taken as the latest
        // dialog.
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_nicheng)).setText("小明");
        nick.findViewById(R.id.tv_sure).performClick();
        waitFor("the nickname saved", () -> "小明".equals(profile.get("nickname")));

        center.findViewById(R.id.rl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_woman).performClick();
        // Picking the woman row stores gender 1.
        waitFor("the sex saved", () -> Integer.valueOf(1).equals(profile.get("gender")));

        center.findViewById(R.id.rl_autograph).performClick();
        EditAutographActivity autograph = open(EditAutographActivity.class, nextStarted());
        ((EditText) autograph.findViewById(R.id.et_content)).setText("今天天气好");
        // Saving goes through the options menu, called directly with a fake item carrying the menu
        // item's id.
        autograph.onOptionsItemSelected(new RoboMenuItem(R.id.item));
        waitFor("the autograph saved", () -> "今天天气好".equals(profile.get("bio")));

        // Keeps the same fragment instance, so the final check reads the refreshed nickname on
        // that instance.
        Fragment shown = mine;
        main.findViewById(R.id.news_btn).performClick();
        // Switching to the news tab hides the mine fragment; showing it again must bring in the
        // new nickname.
        waitFor("the news tab", shown::isHidden);
        main.findViewById(R.id.myself_btn).performClick();
        waitFor("the new nickname on the mine tab", () ->
                "小明".equals(((TextView) shown.getView().findViewById(R.id.tv_nickname)).getText().toString()));
    }

    private static SettingActivity settings(MainActivity main) {
        mineTab(main).getView().findViewById(R.id.ll_setting).performClick();
        return open(SettingActivity.class, nextStarted());
    }

    @Test
    public void aPrivacySwitchIsSavedAndReadBack() {
        MainActivity main = logIn("13800120002", "secret");
        Map<String, Object> profile = SERVER.store().findActive("13800120002").profile;
        settings(main).findViewById(R.id.ll_privacy_settings).performClick();
        Intent privacy = nextStarted();
        SwitchButton verify = open(PrivacySettingsActivity.class, privacy).findViewById(R.id.one_switch);
        // The start state is whatever the profile held, and the test flips it in either direction.
        boolean before = verify.isChecked();

        verify.setChecked(!before);
        // The stored flag is the switch's inverse: unchecking a checked switch saves 1, and
        // checking an unchecked one saves 0.
        waitFor("the flag saved", () -> Integer.valueOf(before ? 1 : 0).equals(profile.get("is_validation")));

        // Opening the mine tab reloads the profile into the app.
        mineTab(main);
        waitFor("the mine tab to reload the profile", () -> {
            // Each try builds a fresh privacy screen from the same intent, so the switch is read
            // anew until it shows the flip.
            SwitchButton again = open(PrivacySettingsActivity.class, privacy).findViewById(R.id.one_switch);
            return again.isChecked() != before;
        });
    }

    @Test
    public void teenageModeOpensWithAPasswordAndClosesOnlyWithTheSameOne() {
        MainActivity main = logIn("13800120003", "secret");
        SettingActivity setting = settings(main);
        setting.findViewById(R.id.ll_teenage_mode).performClick();
        TeenageModeOpenActivity openScreen = open(TeenageModeOpenActivity.class, nextStarted());
        openScreen.findViewById(R.id.tv_submit).performClick();
        // The empty-password refusal is checked straight away, with no wait.
        assertEquals(openScreen.getString(R.string.teenage_mode_password_empty), latestToast());
        ((EditText) openScreen.findViewById(R.id.view_password)).setText("1234");
        openScreen.findViewById(R.id.tv_submit).performClick();
        waitFor("teenage mode on", AppConfig::isTeenageMode);

        setting.findViewById(R.id.ll_teenage_mode).performClick();
        TeenageModeCloseActivity close = open(TeenageModeCloseActivity.class, nextStarted());
        EditText password = close.findViewById(R.id.view_password);
        password.setText("9999");
        // A wrong password leaves teenage mode on; only the 1234 set above turns it off.
        close.findViewById(R.id.tv_submit).performClick();
        waitFor("the refusal", () -> latestToast() != null && latestToast().contains("密码"));
        assertTrue(AppConfig.isTeenageMode());
        password.setText("1234");
        close.findViewById(R.id.tv_submit).performClick();
        waitFor("teenage mode off", () -> !AppConfig.isTeenageMode());
    }

    @Test
    public void aCustomerServiceDeskOpensItsChat() {
        MainActivity main = logIn("13800120004", "secret");
        mineTab(main).getView().findViewById(R.id.ll_customer_service).performClick();
        CustomerServiceListActivity list = open(CustomerServiceListActivity.class, nextStarted());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the desks", () -> rows.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list at 1000 by 2000 pixels makes it create row views,
        // which getChildAt needs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);

        rows.getChildAt(0).performClick();
        Intent chat = nextStarted();
        // Everything up to the last dot is stripped, so a short name like .chat.TUIC2CChatActivity
        // compares as TUIC2CChatActivity.
        assertEquals("TUIC2CChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void aChosenTextSizeAppliesToTheScreensOpenedAfterIt() {
        MainActivity main = logIn("13800120005", "secret");
        settings(main).findViewById(R.id.ll_font_size).performClick();
        SettingTextSizeActivity size = open(SettingTextSizeActivity.class, nextStarted());

        // Chooses step 3; the scale it applies shows below as a font scale of 1.25.
        size.onChangeListener(3);
        size.findViewById(R.id.tv_all).performClick();

        // Applying the size starts the main screen again, which is read as the next started
        // activity.
        MainActivity restarted = open(MainActivity.class, nextStarted());
        TextView tab = restarted.findViewById(R.id.message_tv);
        // The tab's 12sp size is converted with the restarted screen's own display metrics, so it
        // matches only if the text was sized under those metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, restarted.getResources().getDisplayMetrics()),
                tab.getTextSize(), 0.01f);
        SettingActivity later = settings(restarted);
        // A screen opened afterwards carries font scale 1.25 in its configuration.
        assertEquals(1.25f, later.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void aMessageNoticeSwitchIsSaved() {
        MainActivity main = logIn("13800120006", "secret");
        Map<String, Object> profile = SERVER.store().findActive("13800120006").profile;
        settings(main).findViewById(R.id.ll_msg_notice).performClick();
        Intent notices = nextStarted();
        SwitchButton soundSwitch =
                open(NoticeSetActivity.class, notices).findViewById(R.id.sb_message_sound);
        boolean before = soundSwitch.isChecked();

        soundSwitch.setChecked(!before);

        // Here the stored value follows the switch, 1 for on and 0 for off, the opposite of the
        // privacy flag above.
        waitFor("the sound setting saved", () -> Integer.valueOf(before ? 0 : 1).equals(profile.get("im_prompt_sound")));
        assertEquals(!before, soundSwitch.isChecked());
    }

    @Test
    public void aboutShowsTheVersionTheIntroductionAndTheAgreements() {
        MainActivity main = logIn("13800120007", "secret");
        settings(main).findViewById(R.id.ll_about).performClick();
        AboutActivity about = open(AboutActivity.class, nextStarted());
        assertEquals("v3.18.25", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());

        about.findViewById(R.id.ll_new_version).performClick();
        waitFor("the version check", () -> "已是最新版本".equals(latestToast()));

        about.findViewById(R.id.ll_introuce).performClick();
        // The introduction page is started with non-empty content, and the user protocol page with
        // its title.
        assertTrue(nextStarted().getStringExtra("content").length() > 0);
        about.findViewById(R.id.ll_user_protocol).performClick();
        assertEquals("用户协议", nextStarted().getStringExtra("title"));
    }

    @Test
    public void aForgottenTeenagePasswordIsResetWithTheBoundPhonesCode() {
        String phone = "13800120008";
        // Teenage mode is first turned on with 5678, so the reset has a password to replace.
        SettingActivity setting = settings(logIn(phone, "secret"));
        setting.findViewById(R.id.ll_teenage_mode).performClick();
        TeenageModeOpenActivity openScreen = open(TeenageModeOpenActivity.class, nextStarted());
        ((EditText) openScreen.findViewById(R.id.view_password)).setText("5678");
        openScreen.findViewById(R.id.tv_submit).performClick();
        waitFor("teenage mode on", AppConfig::isTeenageMode);
        setting.findViewById(R.id.ll_teenage_mode).performClick();
        // The forgotten-password link on the close screen leads to the reset screen.
        open(TeenageModeCloseActivity.class, nextStarted()).findViewById(R.id.tv_find_password).performClick();
        TeenageModeResetActivity reset = open(TeenageModeResetActivity.class, nextStarted());

        ((EditText) reset.findViewById(R.id.et_mobile)).setText(phone);
        reset.findViewById(R.id.tv_verify_code).performClick();
        waitFor("the SMS code", () -> SERVER.lastSmsCode(phone) != null);
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(SERVER.lastSmsCode(phone));
        // The bound phone plus its SMS code turns teenage mode off without the password and closes
        // the reset screen.
        reset.findViewById(R.id.tv_submit).performClick();

        waitFor("teenage mode off", () -> !AppConfig.isTeenageMode());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aNoticeOpensAndCountsAsRead() {
        MainActivity main = logIn("13800120009", "secret");
        mineTab(main).getView().findViewById(R.id.ll_notice).performClick();
        NoticeListActivity notices = open(NoticeListActivity.class, nextStarted());
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        // The adapter is null-checked before its 2 rows are counted, because the wait can run
        // before an adapter is set.
        waitFor("the notices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The first notice starts with its unread marker shown.
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_unread).isShown());

        rows.getChildAt(0).performClick();

        assertEquals("版本更新", nextStarted().getStringExtra("title"));
        waitFor("the row marked read", () -> {
            // Laying out again on each try lets the rebound row show its marker hidden.
            rows.layout(0, 0, 1000, 2000);
            return !rows.getChildAt(0).findViewById(R.id.tv_unread).isShown();
        });
    }

    @Test
    public void theVoiceNotificationPhoneNeedsBothFieldsAndItsSmsCode() {
        MainActivity main = logIn("13800120010", "secret");
        Map<String, Object> profile = SERVER.store().findActive("13800120010").profile;
        settings(main).findViewById(R.id.ll_mobile_setting).performClick();
        VoiceNotificationMobileActivity voice = open(VoiceNotificationMobileActivity.class, nextStarted());
        EditText phone = voice.findViewById(R.id.et_mobile);
        phone.setText("13900120010");
        voice.findViewById(R.id.tv_sure).performClick();
        // With only the phone filled in, tapping sure toasts the code field's trimmed hint.
        assertEquals(((EditText) voice.findViewById(R.id.et_verification_code)).getHint().toString().trim(), latestToast());
        waitFor("the next tap", () -> true);

        voice.findViewById(R.id.tv_obtain_code).performClick();
        waitFor("the SMS code", () -> SERVER.lastSmsCode("13900120010") != null);
        ((EditText) voice.findViewById(R.id.et_verification_code)).setText(SERVER.lastSmsCode("13900120010"));
        voice.findViewById(R.id.tv_sure).performClick();

        // The new phone must reach the yuyin_tel profile field, and the screen must then close.
        waitFor("the phone saved", () -> "13900120010".equals(profile.get("yuyin_tel")));
        waitFor("the screen to close", voice::isFinishing);
    }
}
