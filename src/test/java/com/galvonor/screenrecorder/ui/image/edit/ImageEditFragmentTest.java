/*
 * Opens the image editor in the running app on a temporary 20x10 PNG and checks the loaded bitmap
 * and a save with a square crop. openEditor replaces Glide's executors with a direct one so
 * decoding runs on the calling thread. It then navigates to the editor with the file path and
 * idles the main looper so the loaded image is applied. dropGlide tears Glide down after each
 * test, so the next test's init starts afresh.
 */
package com.galvonor.screenrecorder.ui.image.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageEditCropBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageEditFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.util.concurrent.ExecutorService;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import unnamed.PreviewDirections;
import unnamed.StoragePaths;

/** The image editor, opened with an image path: it loads the image into its doodle view; a crop ratio shapes the saved image. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditFragmentTest {
    /**
     * Temporary folder for the source image, removed after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void dropGlide() {
        // Glide is a process-wide singleton; tearing it down drops the direct executors set in
        // openEditor.
        Glide.tearDown();
    }

    @Test
    public void loadsTheImage() throws Exception {
        ImageEditFragment edit = openEditor();
        assertNotNull(edit.drawView);
        // The doodle view is placed as the container's first child.
        assertSame(edit.drawView, edit.binding.container.getChildAt(0));
        // 20 wide by 10 high gives a ratio of 2.0, with 0.01 allowed for rounding.
        assertEquals(2.0, (double) edit.drawView.original.getWidth() / edit.drawView.original.getHeight(), 0.01);
    }

    @Test
    public void squareRatioSavesASquare() throws Exception {
        ImageEditFragment edit = openEditor();
        // Cast to the generated binding class to reach the crop layout's originalRatioLabel.
        LayoutGalvonorImageEditFragmentBindingImpl binding = (LayoutGalvonorImageEditFragmentBindingImpl) edit.binding;
        // crop tool, the 1:1 ratio, its tick, then save
        binding.rotateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((LayoutGalvonorImageEditCropBindingImpl) binding.cropLayout).originalRatioLabel.performClick();
        binding.cropLayout.rotateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.saveText.performClick();
        // the save runs off the main thread and ends by handing the written file to the media scanner
        for (int i = 0; i < 100 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            Thread.sleep(50);
        }
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The saved file goes into the app's image folder, not next to the source file.
        assertEquals(StoragePaths.getImageDir(edit.requireContext()), new File(saved).getParentFile());
        Bitmap square = BitmapFactory.decodeFile(saved);
        // With the 1:1 ratio applied, the decoded file has equal sides.
        assertEquals(square.getWidth(), square.getHeight());
    }

    /** Opens the editor on a 20x10 image, loaded by Glide on the calling thread. */
    private ImageEditFragment openEditor() throws Exception {
        File image = tmp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // Glide decodes on the calling thread, so its result is waiting on the main looper after the navigation.
        Constructor<GlideExecutor> direct = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        direct.setAccessible(true);
        // A direct executor service runs each task on the thread that submits it.
        GlideExecutor here = direct.newInstance(MoreExecutors.newDirectExecutorService());
        // Glide.init comes before the navigation, so the editor's load uses these executors.
        Glide.init(main, new GlideBuilder().setSourceExecutor(here).setDiskCacheExecutor(here));
        // The image path is passed as the editor's argument through PreviewDirections.
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionToImageEdit(image.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        return (ImageEditFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
