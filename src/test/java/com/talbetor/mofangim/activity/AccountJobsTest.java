package com.talbetor.mofangim.activity;

import static com.talbetor.mofangim.AppTestSupport.SERVER;
import static com.talbetor.mofangim.AppTestSupport.latestToast;
import static com.talbetor.mofangim.AppTestSupport.nextStarted;
import static com.talbetor.mofangim.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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

/** J2–J4: register, log in by phone and password, forgotten password; their refusals. */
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
        waitFor("the SMS code", () -> SERVER.lastSmsCode(phone) != null);
        type(screen, R.id.et_verification_code, SERVER.lastSmsCode(phone));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, password);
        ((CheckBox) screen.findViewById(R.id.ck)).setChecked(true);
        screen.findViewById(R.id.tv_register).performClick();
        waitFor("registration to finish", screen::isFinishing);
    }

    /** Starts the app as a returning user who agreed before, and logs in on the screen it opens. */
    private static LoginActivity login(String phone, String password) {
        AppConfig.setAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent loginScreen = nextStarted();
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
        type(screen, R.id.et_account, phone);
        type(screen, R.id.et_pas, password);
        ((CheckBox) screen.findViewById(R.id.ck)).setChecked(true);
        screen.findViewById(R.id.login_tv).performClick();
        return screen;
    }

    @Test
    public void aNewUserRegistersThenLogsInToTheMainScreen() {
        register("13800000001", "secret1");

        login("13800000001", "secret1");

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(String.valueOf(SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "")).isEmpty());
        assertFalse(String.valueOf(SPUtils.get(RuntimeEnvironment.getApplication(), "userSig", "")).isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        register("13800000002", "secret2");

        LoginActivity screen = login("13800000002", "wrong-password");

        waitFor("the server's refusal", () -> "账号或密码错误".equals(latestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeRefusesRegistration() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_mobile, "13800000003");
        screen.findViewById(R.id.tv_obtain_code).performClick();
        waitFor("the SMS code", () -> SERVER.lastSmsCode("13800000003") != null);
        type(screen, R.id.et_verification_code, "000000".equals(SERVER.lastSmsCode("13800000003")) ? "111111" : "000000");
        type(screen, R.id.et_password, "secret3");
        type(screen, R.id.et_confirm_password, "secret3");
        ((CheckBox) screen.findViewById(R.id.ck)).setChecked(true);
        screen.findViewById(R.id.tv_register).performClick();

        waitFor("the refusal", () -> latestToast() != null
                && !latestToast().equals("发送成功"));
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
        waitFor("the reset", screen::isFinishing);

        LoginActivity old = login("13800000004", "oldpass4");
        waitFor("the refusal", () -> "账号或密码错误".equals(latestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());

        login("13800000004", "newpass4");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
