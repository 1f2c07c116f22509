package com.talbetor.mofangim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/** J1: the start: splash, the privacy agreement, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Dialog startAndGetAgreement() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the base-URL request fails on a background thread before the agreement shows
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensLogin() throws Exception {
        Dialog agreement = startAndGetAgreement();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.agree).performClick();

        assertFalse(agreement.isShowing());
        assertTrue(AppConfig.isAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredAgreementGoesStraightToLogin() throws Exception {
        AppConfig.setAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication(), true);
        Dialog dialog = startAndGetAgreement();

        assertTrue(dialog == null || !dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningTheAgreementEndsTheApp() throws Exception {
        Dialog agreement = startAndGetAgreement();

        agreement.findViewById(R.id.disagree).performClick();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(AppConfig.isAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication()));
    }
}
