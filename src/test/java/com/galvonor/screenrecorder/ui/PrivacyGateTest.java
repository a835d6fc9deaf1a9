/*
 * Checks the launcher's privacy dialog in two separate runs. With nothing agreed, the negative
 * button must finish StartActivity, start no other screen and leave isShowPrivacy true. After
 * StartScreen.start() has taken the app through launch, a new StartActivity shows no dialog and
 * goes straight to MainActivity.
 */
package com.galvonor.screenrecorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy gate of the launcher: refused, the app closes; agreed once, it is not asked again. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StartActivity launch() {
        // Built from the package's own launch intent. The main looper is then idled so the dialog
        // fragment's transaction and any posted navigation have run before the test looks.
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        StartActivity start = launch();
        DialogFragment gate = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        ((AlertDialog) gate.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // With a default of true, this also passes if the key was never written; what it rules out
        // is the flag having been stored as false.
        assertTrue(MMKV.defaultMMKV().decodeBool("isShowPrivacy", true));
    }

    @Test
    public void afterAgreeingTheNextStartGoesStraightToTheMainScreen() throws Exception {
        StartScreen.start();
        StartActivity start = launch();
        assertNull(start.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
