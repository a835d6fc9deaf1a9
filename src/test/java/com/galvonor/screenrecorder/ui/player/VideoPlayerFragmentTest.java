/*
 * Checks that the player screen uses the name of the file it is given as its title. The ffmpeg
 * binary bundled by JavaCPP writes a real one-second 64x48 MP4 into a temporary folder. The app is
 * then started, and its nav controller follows the same action the preview uses, carrying the
 * clip's path. Once the looper is idled, the player is the nav host's primary fragment, and its
 * title view is read.
 */
package com.galvonor.screenrecorder.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import java.io.File;
import org.bytedeco.javacpp.Loader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.PreviewDirections;

/** The player screen, opened as the Video page opens it: it shows the video's file name as its title. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsTheVideoTitle() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // Loader.load extracts the bundled executable and returns its path.
        String ffmpeg = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        ProcessBuilder make = new ProcessBuilder(ffmpeg, "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO();
        // The executable's shared libraries sit in its own folder, so the library path points
        // there for the child process.
        make.environment().put("LD_LIBRARY_PATH", new File(ffmpeg).getParent());
        // An exit status of 0 is required, so a failed encode stops the test here instead of
        // showing up later as a player error.
        assertEquals(0, make.start().waitFor());
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionToVideoPlayer(clip.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerFragment player = (VideoPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Only the bare file name is expected, without the temporary folder's path.
        assertEquals("clip.mp4", ((TextView) player.playerView.findViewById(R.id.tv_video_title)).getText().toString());
    }
}
