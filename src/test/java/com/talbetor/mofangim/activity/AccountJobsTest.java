/*
 * Runs the account flows end to end against the test server. Screens are built with Robolectric,
 * fields are filled and buttons clicked. Results are read from the next started intent, the latest
 * toast, the stored preferences and the server's store. Most tests chain two helpers: register
 * fills the register screen with the code the server recorded, and login opens the splash with the
 * agreement already stored and submits the login form. A successful login shows as MainActivity
 * being started next; a refusal shows as a toast with no activity started.
 */
package com.talbetor.mofangim.activity;

import static com.talbetor.mofangim.AppTestSupport.SERVER;
import static com.talbetor.mofangim.AppTestSupport.latestToast;
import static com.talbetor.mofangim.AppTestSupport.nextStarted;
import static com.talbetor.mofangim.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.AppTestSupport;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Register, log in by phone or by account, forgotten and changed password, the bound phone,
 * log out, cancellation, and the relogin prompt; their refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers through the register screen, taking the code the stand-in SMS gateway issued. */
    private static void register(String phone, String password) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_mobile, phone);
        screen.findViewById(R.id.tv_obtain_code).performClick();
        // The code request finishes in the background, so the code is read only once the server
        // has recorded one for this phone.
        waitFor("the SMS code", () -> SERVER.lastSmsCode(phone) != null);
        type(screen, R.id.et_verification_code, SERVER.lastSmsCode(phone));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, password);
        ((CheckBox) screen.findViewById(R.id.ck)).setChecked(true);
        screen.findViewById(R.id.tv_register).performClick();
        // The screen finishing is the only success signal the helper waits for; a refused
        // registration leaves the wait unmet.
        waitFor("registration to finish", screen::isFinishing);
    }

    /** Logs in by phone and password on the login screen the app opens. */
    private static LoginActivity login(String phone, String password) {
        LoginActivity screen = openLogin();
        type(screen, R.id.et_account, phone);
        type(screen, R.id.et_pas, password);
        ((CheckBox) screen.findViewById(R.id.ck)).setChecked(true);
        // No wait here: each caller expects either MainActivity from nextStarted or a refusal
        // toast.
        screen.findViewById(R.id.login_tv).performClick();
        return screen;
    }

    /** Starts the app as a returning user who agreed before, up to the login screen it opens. */
    private static LoginActivity openLogin() {
        // With the agreement already stored, the splash skips its agreement dialog and starts the
        // login screen directly.
        AppConfig.setAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent loginScreen = nextStarted();
        // The splash's started intent is checked, then used to build LoginActivity so that screen
        // receives the same extras.
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
    }

    @Test
    public void aNewUserRegistersThenLogsInToTheMainScreen() {
        register("13800000001", "secret1");

        login("13800000001", "secret1");

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The login must have stored both an access token and a user signature.
        assertFalse(String.valueOf(SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "")).isEmpty());
        assertFalse(String.valueOf(SPUtils.get(RuntimeEnvironment.getApplication(), "userSig", "")).isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        register("13800000002", "secret2");

        LoginActivity screen = login("13800000002", "wrong-password");

        waitFor("the server's refusal", () -> "账号或密码错误".equals(latestToast()));
        // Nothing was started after the refusal, so the app stayed on login.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeRefusesRegistration() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_mobile, "13800000003");
        screen.findViewById(R.id.tv_obtain_code).performClick();
        waitFor("the SMS code", () -> SERVER.lastSmsCode("13800000003") != null);
        // Types a code that differs from the issued one: if the server issued 000000 the screen
        // gets 111111, otherwise 000000.
        type(screen, R.id.et_verification_code, "000000".equals(SERVER.lastSmsCode("13800000003")) ? "111111" : "000000");
        type(screen, R.id.et_password, "secret3");
        type(screen, R.id.et_confirm_password, "secret3");
        ((CheckBox) screen.findViewById(R.id.ck)).setChecked(true);
        screen.findViewById(R.id.tv_register).performClick();

        // Any toast except the one excluded string counts as the refusal, so a message left from
        // the code request is not taken for it.
        waitFor("the refusal", () -> latestToast() != null
                && !latestToast().equals("发送成功"));
        // A refused code leaves the register screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsReplacedAndTheOldOneNoLongerWorks() {
        register("13800000004", "oldpass4");
        ForgetPasActivity screen = Robolectric.buildActivity(ForgetPasActivity.class).setup().get();
        type(screen, R.id.et_account, "13800000004");
        screen.findViewById(R.id.tv_obtain_code).performClick();
        waitFor("the SMS code", () -> SERVER.lastSmsCode("13800000004") != null);
        type(screen, R.id.et_verification_code, SERVER.lastSmsCode("13800000004"));
        type(screen, R.id.et_password, "newpass4");
        screen.findViewById(R.id.tv_sure).performClick();
        // The reset screen finishing marks success; the logins below then show which password the
        // server accepts.
        waitFor("the reset", screen::isFinishing);

        // The old password goes first and must start nothing; only then is the new one shown to
        // reach the main screen.
        LoginActivity old = login("13800000004", "oldpass4");
        waitFor("the refusal", () -> "账号或密码错误".equals(latestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());

        login("13800000004", "newpass4");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Registers and logs in by phone, ending on the main screen. */
    private static void registerAndLogIn(String phone, String password) {
        register(phone, password);
        login(phone, password);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Object stored(String key) {
        // Reads a preference with the empty string as default, so a missing or cleared key
        // compares equal to the empty string.
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Waits for the screen to send the login screen, and checks the stored session is gone. */
    private static void assertBackAtLoginWithoutSession() {
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", stored("ACCESS_TOKEN"));
        assertEquals("", stored("userSig"));
    }

    /** Waits for a new SMS code to the phone, other than the one it had. */
    private static String newCode(String phone, String before) {
        // Comparing with the earlier code skips a code left from registration. With before null
        // any code counts, because a non-null string never equals null.
        waitFor("the SMS code", () -> SERVER.lastSmsCode(phone) != null && !SERVER.lastSmsCode(phone).equals(before));
        return SERVER.lastSmsCode(phone);
    }

    @Test
    public void theAccountIdAndPasswordLogIn() {
        register("13800000005", "secret5");
        // Reads the account id the server assigned at registration, so login can use it instead of
        // the phone.
        String account = SERVER.store().findActive("13800000005").mfId;
        openLogin().findViewById(R.id.tv_account_login).performClick();
        Intent next = nextStarted();
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class, next).setup().get();
        type(screen, R.id.et_account, account);
        type(screen, R.id.et_pas, "secret5");
        screen.findViewById(R.id.login_tv).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(String.valueOf(stored("ACCESS_TOKEN")).isEmpty());
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() {
        registerAndLogIn("13800000006", "oldpass6");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.et_old_login_pas, "oldpass6");
        type(screen, R.id.et_new_login_pas, "newpass6");
        type(screen, R.id.et_confirm_login_pas, "newpass6");
        screen.findViewById(R.id.tv_sure).performClick();
        waitFor("the change", screen::isFinishing);
        assertFalse(String.valueOf(stored("ACCESS_TOKEN")).isEmpty()); // this login goes on

        SPUtils.clear(RuntimeEnvironment.getApplication()); // the next login, on a fresh install
        // The old password is refused and starts nothing; the new one then reaches the main
        // screen.
        LoginActivity old = login("13800000006", "oldpass6");
        waitFor("the refusal", () -> "账号或密码错误".equals(latestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());
        login("13800000006", "newpass6");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theBoundPhoneIsVerifiedThenChanged() {
        registerAndLogIn("13800000007", "secret7");
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class).setup().get();
        // The registration code is still the phone's last code. It is kept so the verify screen's
        // new code can be told apart from it.
        String registrationCode = SERVER.lastSmsCode("13800000007");
        verify.findViewById(R.id.tv_obtain_code).performClick();
        type(verify, R.id.et_verification_code, newCode("13800000007", registrationCode));
        type(verify, R.id.et_password, "secret7");
        verify.findViewById(R.id.tv_sure).performClick();
        Intent next = nextStarted();
        // Passing the code and password check starts the change-account screen, built below from
        // that same intent.
        assertEquals(ChangeAccountActivity.class.getName(), next.getComponent().getClassName());

        ChangeAccountActivity change = Robolectric.buildActivity(ChangeAccountActivity.class, next).setup().get();
        type(change, R.id.et_account, "13800000017");
        change.findViewById(R.id.tv_obtain_code).performClick();
        // The new phone has had no code yet, so passing null lets any code issued to it count.
        type(change, R.id.et_verification_code, newCode("13800000017", null));
        change.findViewById(R.id.tv_sure).performClick();
        // Changing the bound phone ends the session and returns to login.
        assertBackAtLoginWithoutSession();

        login("13800000007", "secret7");
        // The old phone no longer names an account, so logging in with it is refused with this
        // toast.
        waitFor("the refusal", () -> "账号不存在，请先注册".equals(latestToast()));
        login("13800000017", "secret7");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggingOutReturnsToLoginAndForgetsTheSession() {
        registerAndLogIn("13800000008", "secret8");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.tv_logout).performClick();
        // Logging out asks for confirmation first; the dialog's sure button is what ends the
        // session.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();

        assertBackAtLoginWithoutSession();
    }

    @Test
    public void aCancelledAccountCanNoLongerLogIn() {
        registerAndLogIn("13800000009", "secret9");
        CancellationActivity screen = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        screen.findViewById(R.id.cancelation).performClick();
        // Cancellation also confirms through a dialog, but its confirm button has a different id
        // from the logout one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertBackAtLoginWithoutSession();

        LoginActivity again = login("13800000009", "secret9");
        // The cancelled account is refused with its own message, and nothing is started.
        waitFor("the refusal", () -> "该账号已注销".equals(latestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsAsksToLogInAgain() {
        registerAndLogIn("13800000010", "secret10");
        // the password is reset elsewhere, which ends every login of the account
        ForgetPasActivity reset = Robolectric.buildActivity(ForgetPasActivity.class).setup().get();
        // The last code here is the registration one, kept so newCode waits for the reset's own
        // code.
        String before = SERVER.lastSmsCode("13800000010");
        type(reset, R.id.et_account, "13800000010");
        reset.findViewById(R.id.tv_obtain_code).performClick();
        type(reset, R.id.et_verification_code, newCode("13800000010", before));
        type(reset, R.id.et_password, "newpass10");
        reset.findViewById(R.id.tv_sure).performClick();
        waitFor("the reset", reset::isFinishing);

        // This screen still carries the session from before the reset, so its request goes out
        // with the token the server no longer accepts.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.et_old_login_pas, "secret10");
        type(screen, R.id.et_new_login_pas, "other10");
        type(screen, R.id.et_confirm_login_pas, "other10");
        screen.findViewById(R.id.tv_sure).performClick();
        // Only a showing dialog with a content view counts, so another dialog shown meanwhile is
        // not taken for the prompt.
        waitFor("the relogin prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("token验证失败，重新登录",
                ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        // Confirming the prompt must clear both session keys and open login.
        prompt.findViewById(R.id.sure).performClick();

        assertBackAtLoginWithoutSession();
    }
}
