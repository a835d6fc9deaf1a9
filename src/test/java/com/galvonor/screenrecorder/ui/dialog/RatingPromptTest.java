/*
 * Drives the app through successive launcher starts in Robolectric and checks when the rating
 * screen is started for a result. Each start builds StartActivity and waits in awaitCount until
 * the user_evaluate_data row's startAppCount reaches the expected value. It then accepts the
 * privacy dialog if it is shown and builds the MainActivity that was launched, whose for-result
 * launches prompt then scans. awaitCount waits on both the app's serial executor and the main
 * looper, so start must be called with consecutive counts from 1 after freshInstall.
 */
package com.galvonor.screenrecorder.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.ui.StartActivity;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.UserEvaluateData;

/** The rating prompt: the first start does not ask, the second does, and its rate button opens the store page of the app; a rated user is not asked again. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    /**
     * The application Robolectric creates for this test; it is cast to App to reach its view model
     * and its executor.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The view model the app counts starts through. */
    private final AppConfigViewModel counts = ((App) app).appConfigViewModel;

    @Test
    public void secondStartAsksForARatingThatOpensTheStore() throws Exception {
        freshInstall();
        // First start: it is counted as 1, and no rating screen is among its launches.
        MainActivity first = start(1);
        assertNull(prompt(first));

        ShadowActivity.IntentForResult prompt = prompt(start(2));
        assertNotNull("the second start asks for a rating", prompt);
        assertEquals(117, prompt.requestCode);

        EvaluateDialogActivity dialog = Robolectric.buildActivity(EvaluateDialogActivity.class, prompt.intent).setup().get();
        // Drops the activities started so far, so the next started one is the intent the dialog's
        // button sends.
        shadowOf(app).clearNextStartedActivities();
        dialog.binding.evaluateButton.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from this test app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // Rated: the row keeps its start count, so two starts later there is no prompt.
        start(3);
        assertNull(prompt(start(4)));
        // Nor after the first edit, which asks a user not yet rated.
        UserEvaluateData rated = awaitCount(4);
        assertEquals(9, rated.allShow);
        // The LiveData's own row object is changed in place and wrapped in a new MutableLiveData,
        // so showEvaluateIfNeeded sees a rated row with one edit.
        rated.editVideoCount = 1;
        // The go-home flag is static, so it is set back to false right after the check to keep it
        // from reaching later tests.
        AppConfigViewModel.evaluateShowPath.setEditFinishGoHome(true);
        assertFalse(EvaluateDialogActivity.showEvaluateIfNeeded(new MutableLiveData<>(rated), app));
        AppConfigViewModel.evaluateShowPath.setEditFinishGoHome(false);
    }

    /** No start counted yet (each test has a new database) and no prompt pending (a static an earlier test may have set). */
    private void freshInstall() throws Exception {
        // Clears the static pending-prompt flag before the row is read.
        AppConfigViewModel.evaluateShowPath.setTwoStartApp(false);
        // Returns only once a row exists with startAppCount 0; a missing row keeps it polling
        // until the assertion error.
        awaitCount(0);
    }

    /** The launcher's start as the app sees it: the start is counted while the privacy gate is read, then the main screen opens. */
    private MainActivity start(int count) throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Waits before looking for the dialog, because the count is written off the main thread
        // while the privacy gate is read.
        awaitCount(count);
        DialogFragment gate = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        // When the dialog is absent, the main screen's intent is expected to be started already.
        if (gate != null) {
            ((AlertDialog) gate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling lets the click's handler run and start the main screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs what MainActivity posted while it was set up, so launches made from posted work are
        // recorded before prompt looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The rating prompt among the screens the main screen opened for a result, or null. */
    private static ShadowActivity.IntentForResult prompt(MainActivity main) {
        // Every for-result launch is pulled off the shadow, so launches before the match are used
        // up, and a later call on the same activity sees only newer ones.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            // Launches without an explicit component are skipped.
            if (next.intent.getComponent() != null && EvaluateDialogActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The user_evaluate_data row as the app's LiveData shows it once its queued writes are done. */
    private UserEvaluateData awaitCount(int count) throws Exception {
        UserEvaluateData row = null;
        for (int i = 0; i < 500; i++) {
            // An empty task queued on the app's serial executor; waiting on it (up to 10 s, else
            // TimeoutException) means the executor has reached it, so writes queued before it
            // there have run.
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            ((App) counts.getApplication()).helper.serialExecutor.execute(drained);
            drained.get(10, TimeUnit.SECONDS);
            // Delivers LiveData updates posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            row = counts.userEvaluateData.getValue();
            if (row != null && row.startAppCount == count) {
                return row;
            }
            // Up to 500 rounds with a 10 ms pause, about 5 s of sleep in all, before giving up.
            Thread.sleep(10);
        }
        // Reports the last count seen, or none when the row never appeared.
        throw new AssertionError("starts counted: " + (row == null ? "none" : row.startAppCount) + ", expected " + count);
    }
}
