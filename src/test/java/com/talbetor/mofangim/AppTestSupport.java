package com.talbetor.mofangim;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.activity.LoginActivity;
import com.talbetor.mofangim.activity.SplashActivity;
import com.talbetor.mofangim.utils.AccountUtil;
import com.talbetor.mofangim.utils.LoginUtil;

import kotlin.LazyKt;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The host's part for the tests: the stand-in backend on loopback, with the app's server setting
 * pointing at it before any test body runs (tests extend this class), and waiting on the app.
 */
public abstract class AppTestSupport {

    public static final BackendServer SERVER = BackendServer.start();

    static {
        // The stand-in listens with TLS; its certificate, made by the build, is trusted as a phone
        // trusts the real server's (OkHttp's and HttpURLConnection's TLS read this store).
        System.setProperty("javax.net.ssl.trustStore", BackendServer.KEY_STORE);
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.KEY_STORE_PASSWORD);
        System.setProperty("mofangim.server", SERVER.baseUrl());
        // Retrofit picks its Android platform by this name: Call callbacks then arrive on the main
        // thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Each test is a new start of the app's process, so the app's once-per-process setup (which
     * keeps the Application it was given) runs again with this test's Application, and taps are
     * taken again.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Field isInit = LoginUtil.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.set(null, false);
        // ButterKnife's click debounce is re-armed by a task on the main looper, which ends with
        // the previous test.
        Field clicksEnabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        // Likewise the picture selector's double-tap guard keeps the previous test's clock.
        Field lastPick = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, -1_000_000L);
        // The account cache keeps the first Application it met (a lazy value) and the user it saw.
        Field context = AccountUtil.class.getDeclaredField("context$delegate");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        unsafe.putObject(unsafe.staticFieldBase(context), unsafe.staticFieldOffset(context),
                LazyKt.lazyOf(RuntimeEnvironment.getApplication()));
        Field user = AccountUtil.class.getDeclaredField("userInfo");
        user.setAccessible(true);
        user.set(null, null);
    }

    /**
     * Creates the content providers the manifest declares (the TUIKit components start through
     * them), as Android does when the app starts and Robolectric does not.
     */
    @Before
    public void createManifestProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
            }
        }
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds; requests run on
     * background threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The text of the latest toast, which the app draws in a view of its own. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
            return ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, after waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the app as the given user, who agreed to the privacy terms before: the account is
     * registered on the stand-in if new, the stored session of any earlier user is cleared as the
     * app's own logout does, and the user logs in by phone and password on the login screen the
     * launcher opens. Returns the main screen the app then starts.
     */
    public static MainActivity logIn(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        if (SERVER.store().findActive(phone) == null) {
            SERVER.store().register(phone, password, "robolectric");
        }
        SPUtils.clear(app);
        shadowOf(app).clearNextStartedActivities();
        AppConfig.setAgreeAppPrivacyProtocol(app, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_pas)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.ck)).setChecked(true);
        login.findViewById(R.id.login_tv).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }
}
