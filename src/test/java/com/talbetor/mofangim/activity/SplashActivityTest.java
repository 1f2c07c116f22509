/*
 * Checks the first-launch path: SplashActivity either shows the privacy agreement dialog, or
 * starts the login screen at once when agreement is already stored. Agreeing stores the flag and
 * moves on to login. Declining kills the app's process and leaves the flag unset.
 */
package com.talbetor.mofangim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;

import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.AppTestSupport;
import com.talbetor.mofangim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;


/** The start: splash, the privacy agreement, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    /**
     * Returns the agreement dialog. It is fetched only after the wait, since it appears after
     * setup has returned.
     */
    private Dialog startAndGetAgreement() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the base-URL request fails on a background thread before the agreement shows
        waitFor("the agreement", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensLogin() {
        Dialog agreement = startAndGetAgreement();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.agree).performClick();

        // Agreeing closes the dialog, saves the flag and starts LoginActivity.
        assertFalse(agreement.isShowing());
        assertTrue(AppConfig.isAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredAgreementGoesStraightToLogin() {
        // Storing the flag before launch is what makes the splash skip the dialog.
        AppConfig.setAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // On this path no dialog was created at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningTheAgreementEndsTheApp() {
        Dialog agreement = startAndGetAgreement();

        agreement.findViewById(R.id.disagree).performClick();

        // Robolectric records the kill of the current process rather than ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(AppConfig.isAgreeAppPrivacyProtocol(RuntimeEnvironment.getApplication()));
    }
}
