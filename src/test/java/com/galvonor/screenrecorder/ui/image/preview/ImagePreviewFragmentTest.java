/*
 * Navigates the running app to the image preview with two temporary PNG paths, the second of them
 * chosen. It checks that the pager opens on the chosen path's index and that the info text shows
 * its bare file name.
 */
package com.galvonor.screenrecorder.ui.image.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.PreviewDirections;

/** The image preview, opened as the Image page opens it: it shows the chosen image's file name. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsTheFileName() throws Exception {
        File first = png("first.png");
        File chosen = png("chosen.png");
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // The chosen path is passed both inside the array and on its own; the preview must find
        // its place in the array.
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionImagePreview(new String[] {first.getPath(), chosen.getPath()}, chosen.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewFragment preview = (ImagePreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Index 1 is the chosen path's place in the array.
        assertEquals(1, preview.binding.pager.getCurrentItem());
        // Only the file name is shown, without the temporary folder's path.
        assertEquals("chosen.png", preview.binding.infoText.getText().toString());
    }

    /**
     * Writes a real 20x10 PNG into the temporary folder under the given name.
     */
    private File png(String name) throws Exception {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
