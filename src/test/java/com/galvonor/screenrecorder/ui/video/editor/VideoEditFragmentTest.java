package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.bytedeco.javacpp.Loader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PreviewDirections;

/** The editor rotates a 64x48 clip by 90 degrees and saves it: the finish screen's file is 48x64. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rotatesAndSaves() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        assertEquals("", ffmpeg("-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", clip.getPath()));
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavHostFragment.findNavController(host).navigate(PreviewDirections.actionToVideoEdit(clip.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        VideoEditFragment editor = (VideoEditFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).rotateLabel.performClick();
        editor.binding.videoTimeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoEditFinishFragment finish = (VideoEditFinishFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 600 && !Boolean.FALSE.equals(finish.finishViewModel.progressVisible.getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.FALSE, finish.finishViewModel.progressVisible.getValue());
        String out = finish.editViewModel.filePath;
        assertTrue(new File(out).isFile());
        assertNotEquals(clip.getPath(), out);
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("Video: .*?, (\\d+x\\d+)").matcher(ffmpeg("-i", out));
        assertTrue(size.find());
        assertEquals("48x64", size.group(1));
    }

    /** Runs the served ffmpeg, returns what it printed. */
    private static String ffmpeg(String... args) throws Exception {
        String exe = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        String[] cmd = new String[args.length + 1];
        cmd[0] = exe;
        System.arraycopy(args, 0, cmd, 1, args.length);
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("LD_LIBRARY_PATH", new File(exe).getParent());
        Process p = pb.start();
        StringBuilder text = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        }
        p.waitFor();
        return text.toString().trim();
    }
}
