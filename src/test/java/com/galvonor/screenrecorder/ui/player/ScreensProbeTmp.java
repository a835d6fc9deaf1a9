package com.galvonor.screenrecorder.ui.player;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.fragment.app.Fragment;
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

@RunWith(RobolectricTestRunner.class)
public class ScreensProbeTmp {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private File png() throws Exception {
        File f = tmp.newFile("shot.png");
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f;
    }

    private String mp4() throws Exception {
        String ffmpeg = org.bytedeco.javacpp.Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        File f = new File(tmp.getRoot(), "clip.mp4");
        ProcessBuilder pb = new ProcessBuilder(ffmpeg, "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", f.getPath());
        pb.environment().put("LD_LIBRARY_PATH", new File(ffmpeg).getParent());
        Process p = pb.inheritIO().start();
        System.out.println("FFMPEG " + p.waitFor() + " " + f.length());
        return f.getPath();
    }

    @Test public void player() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionToVideoPlayer(mp4()));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("SHOWN2 " + shown(main));
        VideoPlayerFragment f = (VideoPlayerFragment) shown(main);
        System.out.println("SHOWN " + f + " title=" + ((android.widget.TextView) f.playerView.findViewById(R.id.tv_video_title)).getText());
    }

    @Test public void preview() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        String p = png().getPath();
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionImagePreview(new String[] {p}, p));
        shadowOf(Looper.getMainLooper()).idle();
        com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment f = (com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment) shown(main);
        System.out.println("SHOWN " + f + " name=" + f.viewModel.currentImageName.getValue());
        StringBuilder sb = new StringBuilder(); dump(f.getView(), sb); System.out.println("TEXTS " + sb);
    }
    static void dump(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(v.isShown()).append(':').append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    @Test public void edit() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        java.lang.reflect.Constructor<com.bumptech.glide.load.engine.executor.GlideExecutor> c = com.bumptech.glide.load.engine.executor.GlideExecutor.class.getDeclaredConstructor(java.util.concurrent.ExecutorService.class);
        c.setAccessible(true);
        com.bumptech.glide.load.engine.executor.GlideExecutor direct = c.newInstance(com.google.common.util.concurrent.MoreExecutors.newDirectExecutorService());
        com.bumptech.glide.Glide.init(main, new com.bumptech.glide.GlideBuilder().setSourceExecutor(direct).setDiskCacheExecutor(direct));
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionToImageEdit(png().getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment f = (com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment) shown(main);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SHOWN " + f + " drawView=" + f.drawView + " kids=" + f.binding.container.getChildCount());
    }
}
