/*
 * Tests the screen shown after a screenshot, opened through CaptureFinishActivity.start with a PNG
 * written into the image folder. Delete goes through GlobalDeleteActivity, whose confirmation must
 * keep the file until its positive button is clicked. The file is then removed on a background
 * executor, and the test waits for that. Preview must start MainActivity and leave an
 * ImagePreviewFragment holding only that file's path and name.
 */
package com.galvonor.screenrecorder.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.StoragePaths;

/** The screen after a screenshot: delete, once confirmed, removes the file; preview shows it in the app's image preview. */
@RunWith(RobolectricTestRunner.class)
public class CaptureFinishActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deleteRemovesTheScreenshot() throws Exception {
        StartScreen.start();
        File shot = screenshot();
        CaptureFinishActivity finish = open(shot);

        finish.findViewById(R.id.iv_delete).performClick();
        // The delete click only records a started activity, so the test builds
        // GlobalDeleteActivity from that intent itself.
        Robolectric.buildActivity(GlobalDeleteActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("kept until the delete is confirmed", shot.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file is deleted on the app's executor.
        for (int i = 0; i < 200 && shot.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse("the screenshot is deleted", shot.exists());
    }

    @Test
    public void previewShowsTheScreenshot() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        File shot = screenshot();
        CaptureFinishActivity finish = open(shot);

        finish.findViewById(R.id.iv_video_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The started MainActivity is only recorded, never built. The preview is therefore looked
        // up in the activity that StartScreen.start() returned, whose navigation host must already
        // show it after one idle.
        ImagePreviewFragment preview = (ImagePreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertArrayEquals(new String[] {shot.getPath()}, preview.images);
        assertEquals(shot.getName(), preview.binding.infoText.getText().toString());
    }

    /** The finish screen as the capture service opens it once the screenshot is scanned. */
    private CaptureFinishActivity open(File shot) {
        // Cleared so the next started activity is the one this start call records.
        shadowOf(app).clearNextStartedActivities();
        CaptureFinishActivity.start(app, shot.getAbsolutePath(), 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CaptureFinishActivity finish = Robolectric.buildActivity(CaptureFinishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return finish;
    }

    /** A PNG in the app's image folder, where the capture service saves screenshots. */
    private File screenshot() throws Exception {
        // mkdirs creates the folder when it is missing; its false result when the folder already
        // exists is ignored.
        File dir = StoragePaths.getImageDir(app);
        dir.mkdirs();
        File file = new File(dir, "20240101_120000.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 20x10 ARGB_8888 bitmap. PNG is lossless, so the quality value of 100 has no
            // effect on the output.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
