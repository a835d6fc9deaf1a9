package com.galvonor.screenrecorder.ui.image.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.galvonor.screenrecorder.StartScreen;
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
import unnamed.PreviewDirections;

/** The image editor, opened with an image path: it loads the image into its doodle view. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void dropGlide() {
        Glide.tearDown();
    }

    @Test
    public void loadsTheImage() throws Exception {
        File image = tmp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // Glide decodes on the calling thread, so its result is waiting on the main looper after the navigation.
        Constructor<GlideExecutor> direct = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        direct.setAccessible(true);
        GlideExecutor here = direct.newInstance(MoreExecutors.newDirectExecutorService());
        Glide.init(main, new GlideBuilder().setSourceExecutor(here).setDiskCacheExecutor(here));
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionToImageEdit(image.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        ImageEditFragment edit = (ImageEditFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(edit.drawView);
        assertSame(edit.drawView, edit.binding.container.getChildAt(0));
        assertEquals(2.0, (double) edit.drawView.original.getWidth() / edit.drawView.original.getHeight(), 0.01);
    }
}
